package com.dortezo.linphonelibrary.data.model

/**
 * 可分配套餐
 */
data class UserMealBean(
    var name: String = "",
    var num_total: String = ""
)
