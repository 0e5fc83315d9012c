/*
 * Forwards an upload error to the given callback and never actually suspends.
 */
package com.dortezo.linphonelibrary.viewmodel

internal suspend fun reportUploadError(e: Throwable, uploadError: (Throwable) -> Unit) {
    uploadError(e)
}
