package com.dortezo.linphonelibrary.viewmodel

import rxhttp.wrapper.entity.Progress

/**
 * Forwards upload progress updates to the callback.
 */
internal class UploadProgressHandler(
    private val uploadData: (Progress) -> Unit,
) {

    /**
     * Passes every progress update on unchanged, with no filtering.
     */
    fun handle(progress: Progress) {
        uploadData(progress)
    }
}
