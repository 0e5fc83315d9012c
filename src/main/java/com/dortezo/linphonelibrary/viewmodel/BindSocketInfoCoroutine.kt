/*
 * Suspending request body that sends the map to bindSocketInfo, stores the awaited result in
 * bindSocketData, and only after that sets the user-info and seat-status events to true.
 */
package com.dortezo.linphonelibrary.viewmodel

import com.dortezo.linphonelibrary.app.ext.LiveDataEvent
import com.dortezo.linphonelibrary.data.repository.CallRepository
import kotlinx.coroutines.CoroutineScope

internal class BindSocketInfoCoroutine(
    private val viewModel: CrmUserViewModel,
    private val map: Map<String, Any>
) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.bindSocketData.value =
            CallRepository.bindSocketInfo(map).await()
        LiveDataEvent.updateUserInfoEvent.value = true
        LiveDataEvent.initSeatStatusEvent.value = true
    }

}
