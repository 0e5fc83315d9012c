package com.dortezo.linphonelibrary.data.model

import java.io.Serializable

/** 通话状态 */
data class StatusListBean (
    var name: String = "",
    var status: String = "",
    var status_id: Int = 0,
    var type_id: Int = 1,
): Serializable
