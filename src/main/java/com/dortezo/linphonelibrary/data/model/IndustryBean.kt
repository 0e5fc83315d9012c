/*
 * Pairs an industry id with its name; both default to empty strings.
 */
package com.dortezo.linphonelibrary.data.model

data class IndustryBean(
    var industry_id: String = "",
    var name: String = ""
)
