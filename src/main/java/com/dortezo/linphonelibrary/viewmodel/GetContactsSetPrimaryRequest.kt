/*
 * Sets up the given request DSL so its request block runs getContactsSetPrimary on this model,
 * with a loading dialog, a loading message and a request code.
 */
package com.dortezo.linphonelibrary.viewmodel

import me.hgj.mvvmhelper.ext.HttpRequestDsl
import me.hgj.mvvmhelper.net.LoadingType

fun CrmCreateClueModel.getContactsSetPrimaryRequest(map:Map<String,Any>,rxHttpRequest: HttpRequestDsl){
    rxHttpRequest.run {
        // The labeled receiver passes this model, not the DSL, into the call.
        onRequest = {
            getContactsSetPrimary(map,this@getContactsSetPrimaryRequest)
        }
        loadingType = LoadingType.LOADING_DIALOG
        loadingMessage = "加载中....."
        requestCode = "crm_php/crm/contacts/setPrimary"
    }
}
