/*
 * Holds one field's description, its current value and its saved values as a mutable record; every
 * property has a default, so it can be built with no arguments.
 */
package com.dortezo.linphonelibrary.data.model

/**
 * Equality and hashCode cover every property, including the mutable lists and map. copy() is
 * shallow, so a copy shares setting, valueMap, saveValue and both wy_setting lists with the
 * original. isSel starts true unless it is passed.
 */
data class CustomFieldBean(
    var field_id: String  = "",
    var types: String  = "",
    var types_id: String  = "",
    var field: String  = "",
    var name: String  = "",
    var form_type: String  = "",
    var default_value: String  = "",
    var value: String  = "",
    var max_length: Int = 0,
    var is_unique: Int = 0,
    var is_null: Int = 0,
    var is_hidden: Int = 0,
    var input_tips: String  = "",
    var remark: String  = "",
    var order_id: Int = 0,
    var system: Int = 0,
    var setting: MutableList<Any> = mutableListOf(),
    var isSel: Boolean = true,
    var valueMap: MutableMap<String, Any> = mutableMapOf(),
    var saveValue: MutableList<Any> = mutableListOf(),
    var wy_setting: MutableList<WySettingBean> =mutableListOf(),
    var wy_setting1: MutableList<WySelect1Bean> =mutableListOf()
)
