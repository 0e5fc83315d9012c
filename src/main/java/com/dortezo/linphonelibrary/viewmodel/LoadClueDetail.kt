/*
 * Awaits clue details from CustomerRepository and publishes them through clueDetilData.
 */
package com.dortezo.linphonelibrary.viewmodel

import com.dortezo.linphonelibrary.data.repository.CustomerRepository

internal suspend fun CrmCreateClueModel.loadClueDetail(map: Map<String, Any>) {
    clueDetilData.value = CustomerRepository.getClueDetail(map).await()
}
