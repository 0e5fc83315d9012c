/*
 * Holds a city with latitude and longitude kept as strings, all defaulting to empty.
 */
package com.dortezo.linphonelibrary.data.model

data class LocationSuccessBean(
    var city:String = "",
    var latitude:String = "",
    var longitude:String = ""
)
