/*
 * Sends a clue update and stores the awaited reply in createClueData.
 */
package com.dortezo.linphonelibrary.viewmodel

import com.dortezo.linphonelibrary.data.repository.CustomerRepository

internal suspend fun CrmCreateClueModel.requestUpdateClue(map: Map<String, Any>) {
    createClueData.value = CustomerRepository.getUpdateClue(map).await()
}
