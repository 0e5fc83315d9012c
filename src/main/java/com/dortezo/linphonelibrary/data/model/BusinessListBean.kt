/*
 * Holds one business record, with nearly every value kept as a String that defaults to empty, plus
 * a checked flag and a nested status list. Being Serializable, it can be written out whole, which
 * only succeeds if the nested BusinessStatusListBean is serializable too.
 */
package com.dortezo.linphonelibrary.data.model

import java.io.Serializable

/**
 * Only status_list lacks a default, so callers must always supply it. Generated equals, hashCode
 * and copy cover every property, checked included, so toggling checked makes two otherwise equal
 * records compare unequal.
 */
data class BusinessListBean(
    var name: String = "",
    var business_id: String = "",
    var customer_id: String = "",
    var type_id: String = "",
    var status_id: String = "",
    var status_time: String = "",
    var is_end: String = "",
    var next_time: String = "",
    var money: String = "",
    var total_price: String = "",
    var deal_date: String = "",
    var discount_rate: String = "",
    var remark: String = "",
    var create_user_id: String = "",
    var owner_user_id: String = "",
    var ro_user_id: String = "",
    var rw_user_id: String = "",
    var create_time: String = "",
    var is_dealt: String = "",
    var expire_remind: String = "",
    var last_time: String = "",
    var last_record: String = "",
    var contacts_id: String = "",
    var customer_name: String = "",
    var create_user_name: String = "",
    var owner_user_name: String = "",
    var owner_user_structure_name: String = "",
    var status_id_info: String = "",
    var type_id_info: String = "",
    var star: String = "",
    var checked: Boolean = false,
    var status_list: BusinessStatusListBean
) : Serializable
