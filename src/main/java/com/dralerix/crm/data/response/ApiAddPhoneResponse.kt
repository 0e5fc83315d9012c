/*
 * Holds a response code, defaulting to -1, and a string-to-string msg map.
 */
package com.dralerix.crm.data.response

data class ApiAddPhoneResponse(
    var code:Int=-1,
    var msg: Map<String,String>
)
