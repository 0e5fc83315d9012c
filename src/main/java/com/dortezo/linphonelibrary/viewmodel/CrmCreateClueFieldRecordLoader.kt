/*
 * Awaits CustomerRepository.getFieldRecord with the given map, then stores the result in
 * fieldRecordData; nothing is stored if the await throws.
 */
package com.dortezo.linphonelibrary.viewmodel

import com.dortezo.linphonelibrary.data.repository.CustomerRepository

/**
 * 获取字段记录
 */
class CrmCreateClueFieldRecordLoader(
    private val model: CrmCreateClueModel,
    private val map: Map<String, Any>,
) {
    suspend operator fun invoke() {
        model.fieldRecordData.value = CustomerRepository.getFieldRecord(map).await()
    }
}
