/*
 * Pairs a required DataBean payload with a numeric code, which defaults to -1, and a message.
 */
package com.dralerix.crm.data.response

data class FunnelApiResponse(
    var data:DataBean,
    var code: Int = -1,
    var msg: String = "",
)
