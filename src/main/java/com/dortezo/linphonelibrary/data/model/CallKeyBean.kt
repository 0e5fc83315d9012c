package com.dortezo.linphonelibrary.data.model

/**
 *
 * 主叫和被叫
 */
data class CallKeyBean(
    var uid: String = "",
    var sid: String = "",
    var cid: String = "",
    var did: String = "",
    var csource: String = "",
    var phone: String = "",
    var lname: String = "",
)
