package com.dortezo.linphonelibrary.data.model

/**
 * 调用通话详情返回的数据
 */
data class CallSuccessBean(
    var num:String = ""
)
