/*
 * Reply envelope whose payload is the imported library's CustomDataBean, not this package's
 * same-named class.
 */
package com.dralerix.crm.data.response

data class CustomApiResponse(
    var data: com.dortezo.linphonelibrary.data.response.CustomDataBean,
    var code: Int = -1,
    var msg: String = ""
) {
}
