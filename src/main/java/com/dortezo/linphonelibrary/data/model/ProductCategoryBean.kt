/*
 * Pairs a category id with a name, both strings defaulting to empty.
 */
package com.dortezo.linphonelibrary.data.model

data class ProductCategoryBean(
        var category_id: String = "",
        var name: String = ""
)
