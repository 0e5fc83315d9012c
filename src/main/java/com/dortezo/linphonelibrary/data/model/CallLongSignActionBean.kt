/*
 * Groups two strings with a LongSignValueBean list; all default to empty.
 */
package com.dortezo.linphonelibrary.data.model

data class CallLongSignActionBean(
    var display: String = "",
    var type: String = "",
    var value: List<LongSignValueBean> = ArrayList(),
)
