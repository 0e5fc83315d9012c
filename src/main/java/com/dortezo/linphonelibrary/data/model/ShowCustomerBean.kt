package com.dortezo.linphonelibrary.data.model

/**
 *@Description:客户详细信息
 */
data class ShowCustomerBean(
        var name: String = "",
        var value: String = "",
        var field: String = "",
        var form_type: String = "",
        var show_name: String = ""
)
