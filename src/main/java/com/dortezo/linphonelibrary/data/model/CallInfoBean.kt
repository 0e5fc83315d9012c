/*
 * Holds nine mutable string fields, each defaulting to empty, so an instance can be built with no
 * arguments.
 */
package com.dortezo.linphonelibrary.data.model

data class CallInfoBean(
    var caller_id_number: String = "",
    var callee_id_number: String = "",
    var answered_time: String = "",
    var hungup_time: String = "",
    var billsec: String = "",
    var record_filename: String = "",
    var user_id: String = "",
    var cdr_id: String = "",
    var action: String = ""
)
