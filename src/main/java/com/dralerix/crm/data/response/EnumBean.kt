/*
 * Holds two mutable lists of KeyBean entries, record_type and type, each starting empty.
 */
package com.dralerix.crm.data.response

import com.dortezo.linphonelibrary.data.model.KeyBean

data class EnumBean(
    var record_type:MutableList<KeyBean> = mutableListOf(),
    var type:MutableList<KeyBean> = mutableListOf(),
)
