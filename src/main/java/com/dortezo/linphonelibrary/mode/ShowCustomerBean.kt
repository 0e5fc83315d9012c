/*
 * Holds four string fields for a customer entry, each defaulting to empty.
 */
package com.dortezo.linphonelibrary.mode

data class ShowCustomerBean(
    var is_show: String = "",
    var show_name: String = "",
    var value: String = "",
    var field: String = ""
)
