/*
 * Fetches user info and stores it in userTokenLoginData as the token-login result.
 */
package com.dortezo.linphonelibrary.viewmodel

import com.dortezo.linphonelibrary.data.repository.UserRepository

internal suspend fun CrmUserViewModel.tokenLoginInfoRequest() {
    //获取用户信息
    userTokenLoginData.value =
        UserRepository.getUserInfo().await()
}
