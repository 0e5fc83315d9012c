/*
 * Uploads a call log, stores the awaited reply in uploadCallLogData, then fires
 * callPhoneFinishEvent; a failing await throws before the event is set.
 */
package com.dortezo.linphonelibrary.viewmodel

import com.dortezo.linphonelibrary.app.ext.LiveDataEvent
import com.dortezo.linphonelibrary.data.repository.CallRepository

suspend fun uploadCallLog(viewModel: CrmUserViewModel, map: Map<String, Any>) {
    viewModel.uploadCallLogData.value = CallRepository.uploadCallLog(map).await()
    LiveDataEvent.callPhoneFinishEvent.value = "sim"
}
