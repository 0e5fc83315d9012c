/*
 * Wraps a numeric code with one required UserInfoBean payload.
 */
package com.dortezo.linphonelibrary.data.model

data class UserOutBean(
    var code: Int = 0,
    var data: UserInfoBean
)
