/*
 * Suspends on CustomerRepository.getFileRecord with the map and writes the result to the shared
 * model's fileRecordData.
 */
package com.dortezo.linphonelibrary.viewmodel

import com.dortezo.linphonelibrary.data.repository.CustomerRepository

/**
 * 获取文件记录
 */
class CrmCreateClueFileRecordLoader(
    private val model: CrmCreateClueModel,
    private val map: Map<String, Any>,
) {
    suspend operator fun invoke() {
        model.fileRecordData.value = CustomerRepository.getFileRecord(map).await()
    }
}
