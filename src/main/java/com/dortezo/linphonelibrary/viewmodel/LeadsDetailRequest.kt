/*
 * Posts the given parameters as JSON to the leads read endpoint and stores the parsed
 * LeadsApiResponse in the view model's leadsDetailData.
 */
package com.dortezo.linphonelibrary.viewmodel

import com.dortezo.linphonelibrary.app.api.NetUrl
import com.dortezo.linphonelibrary.data.response.LeadsApiResponse
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class LeadsDetailRequest(
    private val map: MutableMap<String,Any>,
    private val model:CrmUserViewModel
){
    suspend fun load(){
        val leadsDetail = RxHttp.postJson(NetUrl.BASE_URL + "crm_php/crm/leads/read")
            .addAll(map)
            .toAwait<LeadsApiResponse>()
        // Failures from await are caught and dropped, so leadsDetailData keeps its previous value.
        runCatching {
            leadsDetail.await()
        }.onSuccess {response->
            model.leadsDetailData.value = response
        }
    }


}
