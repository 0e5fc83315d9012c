/*
 * Refreshes user info into userInfoData, using the same call as the token-login request.
 */
package com.dortezo.linphonelibrary.viewmodel

import com.dortezo.linphonelibrary.data.repository.UserRepository

//刷新用户
internal suspend fun CrmUserViewModel.userInfoRequest() {
    userInfoData.value = UserRepository.getUserInfo().await()
}
