package com.dortezo.linphonelibrary.data.model

/**
 * Tax number, account and phone stay Strings, so leading zeros are never lost.
 */
data class InvoiceBean(
    var title_type: String = "", //发票抬头类型
    var deposit_bank: String = "", //开户行
    var invoice_title: String = "", //发票抬头
    var tax_number: String = "", //税号
    var deposit_account: String = "", //银行账号
    var deposit_address: String = "", //开户地址
    var phone: String = "" //公司电话
)
