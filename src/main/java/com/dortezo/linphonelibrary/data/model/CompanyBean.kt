/*
 * Holds one company record with money amounts kept as strings; every property has a default, so an
 * instance can be built with no arguments.
 */
package com.dortezo.linphonelibrary.data.model

data class CompanyBean(
    var company_id: String = "",
    var company_name: String = "",
    var money: String = "",
    var warn_money: String = "",
    var min_money: String = "",
    var account_id: String = "",
    var city_list: CityListBean = CityListBean(),
    var id: String = "",
    var type: Int = 0,
)
