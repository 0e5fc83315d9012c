package com.dortezo.linphonelibrary.data.model

import java.io.Serializable

/**
 * 结果bean
 * */
data class ResultDataBean(
    var id: String = "",
    var name: String = "",
    var num: String = "",
    var money: String = ""
) : Serializable {}
