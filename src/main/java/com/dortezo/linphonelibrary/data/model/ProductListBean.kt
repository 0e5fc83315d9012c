/*
 * Holds one product record in mutable fields, keeping numeric values such as price, num and
 * discount as strings, plus a checked flag that defaults to false.
 */
package com.dortezo.linphonelibrary.data.model

import java.io.Serializable

/**
 * Only create_user_id_info, cover_images and details_images lack defaults, so every constructor
 * call must pass them; Java serialization succeeds only if UserIdBean and AddPicBean are
 * serializable too.
 */
data class ProductListBean(
    var r_id: String = "",
    var product_id: String = "",
    var create_user_id: String = "",
    var update_time: String = "",
    var create_time: String = "",
    var owner_user_id: String = "",
    var name: String = "",
    var category_id: String = "",
    var num: String = "",
    var status: String = "",
    var unit: String = "",
    var price: String = "",
    var description: String = "",
    var category_str: String = "",
    var delete_user_id: String = "",
    var delete_time: String = "",
    var category_name: String = "",
    var create_user_name: String = "",
    var owner_user_name: String = "",
    var category_id_info: String = "",
    var owner_user_structure_name: String = "",
    var sales_price: String = "",
    var discount: String = "",
    var subtotal: String = "",
    var create_user_id_info: UserIdBean,
    var cover_images: MutableList<AddPicBean>,
    var details_images: MutableList<AddPicBean>,
    var checked:Boolean = false
):Serializable
