/*
 * Copies the list held in a shared Ref cell into the view model's fileListData. The cell is read
 * only when load runs, so any reassignment made before that is what gets published.
 */
package com.dortezo.linphonelibrary.viewmodel

import com.dortezo.linphonelibrary.data.model.RecordFileBean
import kotlin.jvm.internal.Ref

class FileListUpdate(
    private val model: CrmUserViewModel,
    private val fileList: Ref.ObjectRef<List<RecordFileBean>>
) {
    fun load() {
        model.fileListData.value = fileList.element
    }
}
