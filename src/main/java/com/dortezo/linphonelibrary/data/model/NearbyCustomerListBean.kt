/*
 * Holds one nearby customer's location, schedule and owner details; every field is mutable and
 * defaults to empty or zero.
 */
package com.dortezo.linphonelibrary.data.model

/**
 * Coordinates stay strings, so callers must parse lat and lng before doing math.
 */
data class NearbyCustomerListBean(
    var address: String = "",
    var customer_id: String = "",
    var detail_address: String = "",
    var distance: Long = 0,
    var last_time: String = "",
    var lat: String = "",
    var lng: String = "",
    var model: String = "",
    var name: String = "",
    var next_time: String = "",
    var owner_user_id: String = "",
    var owner_user_name: String = ""
)
