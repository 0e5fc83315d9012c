/*
 * Loads contacts records into infoContactsListData; a thrown await leaves the old value unchanged.
 */
package com.dortezo.linphonelibrary.viewmodel

import com.dortezo.linphonelibrary.data.repository.CustomerRepository

internal suspend fun CrmCreateClueModel.requestInfoContactsList(map: Map<String, Any>) {
    infoContactsListData.value = CustomerRepository.getContactsRecord(map).await()
}
