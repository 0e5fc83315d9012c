/*
 * Awaits the clue check request and stores the response in checkClueData.
 */
package com.dortezo.linphonelibrary.viewmodel

import com.dortezo.linphonelibrary.data.repository.CustomerRepository

internal suspend fun CrmCreateClueModel.loadCheckClue(map: Map<String, Any>) {
  checkClueData.value=CustomerRepository.getCheckClue(map).await()
}
