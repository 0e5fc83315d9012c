/*
 * Describes a filter field; setting defaults to a new empty ArrayList for each instance.
 */
package com.dortezo.linphonelibrary.data.model

data class FilterFieldBean(
    var field:String="",
    var name:String="",
    var form_type:String="",
    var setting: List<Any> = ArrayList()
)
