/*
 * Wraps one mutable list of strings, white, which starts empty.
 */
package com.dortezo.linphonelibrary.data.model

data class CityListBean(
    var white: MutableList<String> = mutableListOf()
)
