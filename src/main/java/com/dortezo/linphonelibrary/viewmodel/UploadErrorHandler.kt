package com.dortezo.linphonelibrary.viewmodel

/**
 * Forwards a failure of the upload flow to the callback.
 */
internal class UploadErrorHandler(
    private val uploadError: (Throwable) -> Unit,
) {

    /**
     * Passes the throwable on as is, without wrapping its cause.
     */
    fun handle(e: Throwable) {
        uploadError(e)
    }
}
