/*
 * Marks the seat idle through the same updateSeatsStatus call as the busy request.
 */
package com.dortezo.linphonelibrary.viewmodel

import com.dortezo.linphonelibrary.data.repository.CallRepository

//修改座席状态为空闲
internal suspend fun CrmUserViewModel.seatsIdleRequest(map: Map<String, Any>) {
    updateSeatsIdleData.value = CallRepository.updateSeatsStatus(map).await()
}
