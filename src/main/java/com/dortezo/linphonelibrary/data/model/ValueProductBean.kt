/*
 * Groups a product list with its total price and discount rate, both as strings.
 */
package com.dortezo.linphonelibrary.data.model

data class ValueProductBean(
    var product: List<ProductListBean>,
    var total_price: String = "",
    var discount_rate: String = ""
)
