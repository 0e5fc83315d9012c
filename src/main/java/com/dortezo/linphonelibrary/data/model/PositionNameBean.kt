/*
 * Holds a single name string, empty by default, as a data class.
 */
package com.dortezo.linphonelibrary.data.model

data class PositionNameBean(
        var name: String = ""
)
