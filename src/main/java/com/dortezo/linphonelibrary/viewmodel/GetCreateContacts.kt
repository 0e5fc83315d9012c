/*
 * Posts the map as a JSON body to the contacts save endpoint and awaits a ContactsResponse; only
 * code 200 updates the model.
 */
package com.dortezo.linphonelibrary.viewmodel

import com.hjq.toast.Toaster
import com.dortezo.linphonelibrary.app.api.NetUrl
import com.dortezo.linphonelibrary.data.response.ContactsResponse
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

suspend fun getCreateContacts(map: Map<String, Any>, model: CrmCreateClueModel){
    // request failures are shown to the user
    runCatching {
        RxHttp.postJson("${NetUrl.BASE_URL}crm_php/crm/contacts/save")
            .addAll(map)
            .toAwait<ContactsResponse>()
            .await()
    }.onSuccess { awaitResult ->
        if (awaitResult.code == 200){
            // Code 200 stores the response msg in createContactsData; any other code shows msg as
            // a toast instead.
            model.createContactsData.value = awaitResult.msg
        }else{
            Toaster.show(awaitResult.msg)
        }
    }.onFailure {
        // Falls back to toString when the exception has no message.
        Toaster.show(it.message ?: it.toString())
    }
}
