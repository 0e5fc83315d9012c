/*
 * Holds a company's payee and bank details as strings, each defaulting to empty, so a no-argument
 * instance exists.
 */
package com.dortezo.linphonelibrary.data.model

data class CompanyPayeeBean(
    var id: String = "",
    var company_name: String = "",
    var bank_account: String = "",
    var open_bank: String = "",
    var addr: String = "",
    var tel: String = "",
    var number: String = ""
)
