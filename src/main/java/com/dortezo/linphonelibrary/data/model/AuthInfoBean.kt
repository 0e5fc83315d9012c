/*
 * Holds four mutable string fields, each defaulting to empty.
 */
package com.dortezo.linphonelibrary.data.model

data class AuthInfoBean(
    var real_name: String = "",
    var id_number: String = "",
    var registerNumber: String = "",
    var name: String = "",
)
