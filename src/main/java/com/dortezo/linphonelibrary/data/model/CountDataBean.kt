/*
 * Holds call statistics as String fields, each defaulting to "0" when the constructor is not given
 * a value.
 */
package com.dortezo.linphonelibrary.data.model

data class CountDataBean(
    var call_num: String = "0",
    var answer_num: String = "0",
    var effective_call_num: String = "0",
    var call_customer_num: String = "0",
    var billsec_minute: String = "0",
    var price_minute: String = "0"
)
