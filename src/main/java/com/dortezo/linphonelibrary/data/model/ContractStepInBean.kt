/*
 * Pairs a UserIdBean with a type string defaulting to "0" and a Long time.
 */
package com.dortezo.linphonelibrary.data.model

data class ContractStepInBean(
    var userInfo: UserIdBean,
    var type: String = "0",
    var time: Long = 0L
)
