/*
 * Awaits the follow-up add request and publishes its result to followAddData.
 */
package com.dortezo.linphonelibrary.viewmodel

import com.dortezo.linphonelibrary.data.repository.CustomerRepository

internal suspend fun CrmCreateClueModel.loadCallFollowAdd(map: Map<String, Any>) {
    followAddData.value=CustomerRepository.getCallFollowAdd(map).await()
}
