/*
 * Holds one authored text entry with its type and creation details, every field a string
 * defaulting to empty.
 */
package com.dortezo.linphonelibrary.data.model

data class OrderContentBean (
    var company_name: String="",
    var nickname: String="",
    var id: String="",
    var type: String="",
    var title: String="",
    var content: String="",
    var create_time: String="",
    var create_uid: String=""

)
