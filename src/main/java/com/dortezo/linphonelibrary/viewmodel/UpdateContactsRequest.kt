/*
 * Sends a contacts update; createContactsData changes only when the awaited call returns normally.
 */
package com.dortezo.linphonelibrary.viewmodel

import com.dortezo.linphonelibrary.data.repository.CustomerRepository

internal suspend fun CrmCreateClueModel.requestUpdateContacts(map: Map<String, Any>) {
    createContactsData.value = CustomerRepository.getUpdateContacts(map).await()
}
