/*
 * Passes an upload failure e straight to the supplied uploadError callback.
 */
package com.dortezo.linphonelibrary.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal fun forwardUploadError(collector: FlowCollector<String>, e: Throwable, uploadError: (Throwable) -> Unit) {
    uploadError(e)
}
