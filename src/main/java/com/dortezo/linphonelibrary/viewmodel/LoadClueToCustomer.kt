/*
 * Awaits the clue-to-customer conversion request and stores its result in clueToCustomerData.
 */
package com.dortezo.linphonelibrary.viewmodel

import com.dortezo.linphonelibrary.data.repository.CustomerRepository

internal suspend fun CrmCreateClueModel.loadClueToCustomer(map: Map<String, Any>) {
    clueToCustomerData.value=CustomerRepository.getClueToCustomer(map).await()
}
