/*
 * Passes each upload Progress to the uploadData callback unchanged.
 */
package com.dortezo.linphonelibrary.viewmodel

import rxhttp.wrapper.entity.Progress

internal fun forwardUploadProgress(progress: Progress, uploadData: (Progress) -> Unit) {
    uploadData(progress)
}
