/*
 * Response envelope carrying one CustomDataBean; code defaults to -1.
 */
package com.dortezo.linphonelibrary.data.response

data class LeadsApiResponse(var data: CustomDataBean,var code: Int = -1, var msg: String = "")
