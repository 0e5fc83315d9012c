package com.dortezo.linphonelibrary.data.model

/**
 * desc  :文件bean
 */

data class RecordFileBean(
    var name: String = "",
    var path: String = "",
    var size: String = "",
    var date: String = "",
    var isCheckd: Boolean = false,
    var millisecond: Long = 0,
    var call_id: String = ""
)
