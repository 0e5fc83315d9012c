/*
 * Pairs a dtmf string with an action string, both empty by default.
 */
package com.dortezo.linphonelibrary.data.model

data class LongSignValueBean(
    var dtmf:String = "",
    var action:String = ""
)
