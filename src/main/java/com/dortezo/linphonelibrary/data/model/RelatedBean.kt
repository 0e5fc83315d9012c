package com.dortezo.linphonelibrary.data.model

import java.io.Serializable

/**
 * 关联人
 * */
data class RelatedBean(
    var contacts_id: String? = "",
    var customer_id: String? = "",
    var contract_id: String? = "",
    var business_id: String? = "",
    var name: String? = "",
    var types: String? = "",
    var show_types: String? = ""
) : Serializable
