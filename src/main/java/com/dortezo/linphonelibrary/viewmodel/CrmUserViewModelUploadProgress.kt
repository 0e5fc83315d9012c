/*
 * Passes an upload Progress straight to the given callback without suspending.
 */
package com.dortezo.linphonelibrary.viewmodel

import rxhttp.wrapper.entity.Progress

internal suspend fun reportUploadProgress(progress: Progress, uploadData: (Progress) -> Unit) {
    uploadData(progress)
}
