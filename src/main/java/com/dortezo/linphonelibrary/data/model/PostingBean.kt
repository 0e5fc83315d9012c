/*
 * Groups contact name, mobile and address strings, each empty by default.
 */
package com.dortezo.linphonelibrary.data.model

data class PostingBean(
        var contacts_name: String = "",
        var contacts_mobile: String = "",
        var contacts_address: String = ""
)
