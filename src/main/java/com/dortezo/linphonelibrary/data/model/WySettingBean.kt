/*
 * A Serializable tree node with code, name, id, a checked flag and nested children of the same
 * type.
 */
package com.dortezo.linphonelibrary.data.model

import java.io.Serializable

data class WySettingBean(
    var code: String = "",
    var name: String = "",
    var id: String = "",
    var checked: Boolean = false,
    var children: MutableList<WySettingBean>? = mutableListOf(),
) : Serializable
