/*
 * Holds an id and name pair, both defaulting to empty strings.
 */
package com.dortezo.linphonelibrary.data.model

data class WySelect1Bean(
    var id: String = "",
    var name: String = ""
)
