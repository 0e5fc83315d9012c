/*
 * Sets the default outgoing display number; a failed await leaves defaultPhoneData unchanged.
 */
package com.dortezo.linphonelibrary.viewmodel

import com.dortezo.linphonelibrary.data.repository.CallRepository

//设置默认外显号码
internal suspend fun CrmUserViewModel.setDefaultPhoneRequest(map: Map<String, Any>) {
    defaultPhoneData.value = CallRepository.setDefaultPhone(map).await()
}
