/*
 * Holds one user's identity and display fields with defaults, so it builds without arguments and
 * passes through Java serialization.
 */
package com.dortezo.linphonelibrary.data.model

import java.io.Serializable

data class UserIdBean(
    var id: Int = 0,
    var realname: String = "",
    var username: String = "",
    var s_name: String = "",
    var thumb_img: String = "",
    var structure_name: String = "",
    var group_name: String = "",
    var authority: String = "",
    var target_time: String = "",
    var checked:Boolean = false,
    var type:Int = 0
) : Serializable
