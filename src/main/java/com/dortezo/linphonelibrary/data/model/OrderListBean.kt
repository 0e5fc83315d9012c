/*
 * Holds thirteen string fields, all defaulting to empty, so an instance can be built with no
 * arguments; as a data class it compares and copies by value.
 */
package com.dortezo.linphonelibrary.data.model

data class OrderListBean(
        var company_name: String = "",
        var nickname: String = "",
        var id: String = "",
        var type: String = "",
        var title: String = "",
        var content: String = "",
        var status: String = "",
        var create_time: String = "",
        var type_name: String = "",
        var company_id: String = "",
        var order_number: String = "",
        var phone: String = "",
        var create_uid: String = ""
)
