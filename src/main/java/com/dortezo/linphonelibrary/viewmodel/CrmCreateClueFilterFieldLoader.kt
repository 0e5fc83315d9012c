/*
 * Loads the filter field list from CustomerRepository using the map and assigns the awaited result
 * to the model's filterFieldInfoData.
 */
package com.dortezo.linphonelibrary.viewmodel

import com.dortezo.linphonelibrary.data.repository.CustomerRepository

/**
 * 获取字段信息
 */
class CrmCreateClueFilterFieldLoader(
    private val model: CrmCreateClueModel,
    private val map: Map<String, Any>,
) {
    suspend operator fun invoke() {
        model.filterFieldInfoData.value = CustomerRepository.getFilterFieldList(map).await()
    }
}
