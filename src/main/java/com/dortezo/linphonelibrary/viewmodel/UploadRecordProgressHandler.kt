/*
 * Adapts a plain progress callback into the suspend form that onEachProgress expects.
 */
package com.dortezo.linphonelibrary.viewmodel

import rxhttp.wrapper.entity.Progress

class UploadRecordProgressHandler(
    private val uploadData: (progress: Progress) -> Unit
) : suspend (Progress) -> Unit {

    override suspend fun invoke(progress: Progress) {
        uploadData(progress)
    }

}
