/*
 * Generic reply envelope: a payload, a status code defaulting to -1, and a message.
 */
package com.dralerix.crm.data.response

data class ApiResponse<T>(var data: T,
                          var code: Int = -1,
                          var msg: String = "")
