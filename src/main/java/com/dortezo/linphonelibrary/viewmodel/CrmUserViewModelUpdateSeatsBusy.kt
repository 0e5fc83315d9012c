/*
 * Marks the seat busy; the map supplies the status sent to updateSeatsStatus.
 */
package com.dortezo.linphonelibrary.viewmodel

import com.dortezo.linphonelibrary.data.repository.CallRepository

//修改座席状态为通话中
internal suspend fun CrmUserViewModel.seatsBusyRequest(map: Map<String, Any>) {
    updateSeatsBusyData.value = CallRepository.updateSeatsStatus(map).await()
}
