/*
 * Awaits CustomerRepository.getFollowType with the map and sets the model's followTypeData; being
 * suspend, invoke must run inside a coroutine.
 */
package com.dortezo.linphonelibrary.viewmodel

import com.dortezo.linphonelibrary.data.repository.CustomerRepository

/**
 * 获取跟进类型数据
 */
class CrmCreateClueFollowTypeLoader(
    private val model: CrmCreateClueModel,
    private val map: Map<String, Any>,
) {
    suspend operator fun invoke() {
        model.followTypeData.value = CustomerRepository.getFollowType(map).await()
    }
}
