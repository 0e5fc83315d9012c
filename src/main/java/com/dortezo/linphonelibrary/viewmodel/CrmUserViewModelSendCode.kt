/*
 * Sends a verification code with the caller's parameters and stores the response in sendCodeData.
 */
package com.dortezo.linphonelibrary.viewmodel

import com.dortezo.linphonelibrary.data.repository.UserRepository

//发送验证码
internal suspend fun CrmUserViewModel.sendCodeRequest(map: Map<String, Any>) {
    sendCodeData.value = UserRepository.sendCode(map).await()
}
