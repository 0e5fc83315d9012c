/*
 * Plain data holder whose fields all default to an empty string or zero.
 */
package com.dortezo.linphonelibrary.data.model

data class CallBackInfoBean (
    var call_type_name:String = "",
    var type:Int = 0,
    var phone:String = "",
    var telX:String = "",
    var seat_code:String = "",
    var code:String = ""
)
