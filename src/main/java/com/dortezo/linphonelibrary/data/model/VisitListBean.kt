/*
 * Holds one visit record as mutable strings that default to empty, along with owner, creator,
 * customer, contract and contacts details.
 */
package com.dortezo.linphonelibrary.data.model

/**
 * Only owner_user_id_info has no default, so every constructor call must supply a UserIdBean,
 * while the string fields can be left out.
 */
data class VisitListBean(
    var visit_id: String = "",
    var owner_user_id: String = "",
    var create_user_id: String = "",
    var customer_id: String = "",
    var contract_id: String = "",
    var contacts_id: String = "",
    var number: String = "",
    var status: String = "",
    var satisfaction: String = "",   // 满意度
    var remark: String = "",
    var create_time: String = "",
    var update_time: String = "",
    var visit_time: String = "",
    var contract_number: String = "",  // 合同
    var customer_name: String = "",
    var contacts_name: String = "",
    var contract_num: String = "",
    var create_user_name: String = "",
    var owner_user_name: String = "",
    var owner_user_structure_name: String = "",
    var shape: String = "",    // 形式
    var owner_user_id_info: UserIdBean
)
