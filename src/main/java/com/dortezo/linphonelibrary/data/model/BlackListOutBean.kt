/*
 * A response wrapper that pairs a code and message with a BlackListBean payload, which has no
 * default.
 */
package com.dortezo.linphonelibrary.data.model

data class BlackListOutBean(
    var code: Int = 0,
    var msg: String = "",
    var data: BlackListBean
)
