/*
 * Flow catch handler for content-URI uploads: passes any upstream error to uploadError and emits
 * nothing.
 */
package com.dortezo.linphonelibrary.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class UriUploadErrorHandler(
    private val uploadError: (Throwable) -> Unit
) : suspend (FlowCollector<String>, Throwable) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<String>, e: Throwable) {
        uploadError(e)
    }

}
