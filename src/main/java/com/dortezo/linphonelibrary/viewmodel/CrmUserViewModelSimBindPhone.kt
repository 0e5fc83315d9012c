/*
 * Binds a SIM phone through CallRepository and stores the response in bingPhoneData.
 */
package com.dortezo.linphonelibrary.viewmodel

import com.dortezo.linphonelibrary.data.repository.CallRepository

internal suspend fun CrmUserViewModel.simBindPhoneRequest(map: Map<String, Any>) {
    bingPhoneData.value = CallRepository.simBindPhone(map).await()
}
