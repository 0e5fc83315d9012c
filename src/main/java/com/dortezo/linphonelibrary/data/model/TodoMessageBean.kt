/*
 * Holds name, type, num and to_path strings plus an Int pic_url, defaulting to empty or zero.
 */
package com.dortezo.linphonelibrary.data.model

data class TodoMessageBean(

    var name: String = "",
    var type: String = "",
    var num: String = "",
    var pic_url: Int = 0,
    var to_path: String = ""
)
