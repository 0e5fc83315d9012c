/*
 * Models one invoice record as flat string fields plus three nested beans.
 */
package com.dortezo.linphonelibrary.data.model

/**
 * All 25 scalar fields are mutable Strings that default to empty, so an absent value reads as ""
 * rather than null; essential, invoice and posting have no default and must always be passed. As a
 * data class, equals, hashCode and copy cover all 28 properties.
 */
data class InvoiceListBean(
    var create_user_id: String = "",
    var update_time: String = "",
    var create_time: String = "",
    var owner_user_id: String = "",
    var invoice_apple_number: String = "",
    var customer_id: String = "",
    var contract_id: String = "",
    var invoice_date: String = "",
    var invoice_money: String = "",
    var invoice_type: String = "",
    var remark: String = "",
    var invoice_id: String = "",
    var invoice_status: String = "",
    var invoice_number: String = "",
    var check_status: String = "",
    var flow_id: String = "",
    var real_invoice_date: String = "",
    var logistics_number: String = "",
    var customer_name: String = "",
    var owner_user_name: String = "",
    var contract_num: String = "",
    var contract_money: String = "",
    var create_user_name: String = "",
    var check_status_info: String = "",
    var owner_user_structure_name: String = "",
    var essential: EssentialBean,
    var invoice: InvoiceBean,
    var posting: PostingBean
)
