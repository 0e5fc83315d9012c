/*
 * Response envelope with untyped data; code defaults to -1 and message to empty.
 */
package com.dortezo.linphonelibrary.data.response

data class ContactsResponse(var data: Any,var code: Int = -1, var msg: String = "")
