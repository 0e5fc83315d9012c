/*
 * Holds an ordering field, order type and display name, all strings defaulting to empty,
 * Serializable.
 */
package com.dortezo.linphonelibrary.data.model

import java.io.Serializable

data class ClueSortBean(
    var order_field: String="",
    var order_type: String="",
    var show_name: String=""
) :Serializable
