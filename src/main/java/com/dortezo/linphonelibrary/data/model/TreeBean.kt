package com.dortezo.linphonelibrary.data.model

/**
 * One department of crm_php/admin/structures/index (type "tree"): its sub-departments in children
 * and its members in user_id. checked is client-only (picker selection).
 */
data class TreeBean(
    var id: Int = 0,
    var name: String = "",
    var children: MutableList<TreeBean> = mutableListOf(),
    var user_id: MutableList<UserIdBean> = mutableListOf(),
    var checked: Boolean = false
)
