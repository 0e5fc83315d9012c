/*
 * Awaits the set-primary contacts request, then stores the request map's contacts_id, not anything
 * from the response, in contactsPrimaryData.
 */
package com.dortezo.linphonelibrary.viewmodel

import com.dortezo.linphonelibrary.data.repository.CustomerRepository

suspend fun getContactsSetPrimary(map:Map<String,Any>,model: CrmCreateClueModel){
    CustomerRepository.getContactsSetPrimary(map).await()
    model.contactsPrimaryData.value = map["contacts_id"]
}
