/*
 * Awaits clue details from CustomerRepository and publishes them to autoCallClueDetilData on the
 * view model.
 */
package com.dortezo.linphonelibrary.viewmodel

import com.dortezo.linphonelibrary.data.repository.CustomerRepository

internal suspend fun CrmCreateClueModel.loadAutoCallClueDetail(map: Map<String, Any>) {
    autoCallClueDetilData.value = CustomerRepository.getClueDetail(map).await()
}
