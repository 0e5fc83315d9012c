/*
 * Requests seat information with the given parameters and publishes the awaited result to
 * getSeatesInfoData. Errors are not caught here.
 */
package com.dortezo.linphonelibrary.viewmodel

import com.dortezo.linphonelibrary.data.repository.CallRepository

class SeatsInfoRequest(
    private val model: CrmUserViewModel,
    private val map: MutableMap<String, Any>
) {
    suspend fun load(){
        CallRepository.getSeatsInfo(map)
            .await()
            .apply {
                model.getSeatesInfoData.value = this
            }
    }
}
