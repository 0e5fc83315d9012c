/*
 * Sends a clue follow-record update and stores the awaited reply in createFollowData.
 */
package com.dortezo.linphonelibrary.viewmodel

import com.dortezo.linphonelibrary.data.repository.CustomerRepository

internal suspend fun CrmCreateClueModel.requestUpdateClueFollowRecord(map: Map<String, Any>) {
    createFollowData.value = CustomerRepository.getUpdateClueFollowRecord(map).await()
}
