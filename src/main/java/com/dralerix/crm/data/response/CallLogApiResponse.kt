/*
 * Reply envelope whose payload is the call log list, with code defaulting to -1.
 */
package com.dralerix.crm.data.response

data class CallLogApiResponse(var data: CallDataBean,var code: Int = -1, var msg: String = "") {
}
