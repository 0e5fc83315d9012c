package com.dortezo.linphonelibrary.data.model

/**
 * One lead (线索) row of crm_php/crm/leads/index, and the detail of crm_php/crm/leads/read; the
 * field names are the server's JSON keys. checked is client-only (batch selection).
 */
data class ClueListBean(
    var leads_id: String = "",
    var name: String = "",
    var mobile: String = "",
    var contacts_name: String = "",
    var owner_user_name: String = "",
    var last_time: String = "",//最后跟进时间
    var level: String = "",//标签
    var last_call_time: String = "",
    var call_status: String = "",//未呼叫 / 已接通 / 未接通
    var call_nums: String = "",//呼叫次数
    var call_label: String = "",
    var csource: String = "",//客户来源，非空时不可编辑、转移
    var cid: String = "",
    var uid: String = "",
    var sid: String = "",
    var did: String = "",
    var checked: Boolean = false//是否选中
)
