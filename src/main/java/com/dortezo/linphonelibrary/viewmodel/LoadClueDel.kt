/*
 * Awaits the clue deletion request and publishes the response to clueDelData.
 */
package com.dortezo.linphonelibrary.viewmodel

import com.dortezo.linphonelibrary.data.repository.CustomerRepository

internal suspend fun CrmCreateClueModel.loadClueDel(map: Map<String, Any>) {
    clueDelData.value=CustomerRepository.getDelClue(map).await()
}
