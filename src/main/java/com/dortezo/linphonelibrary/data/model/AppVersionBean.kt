/*
 * Holds version data: two integers default to 0 and six strings default to empty.
 */
package com.dortezo.linphonelibrary.data.model

data class AppVersionBean(
    var android_code: Int = 0,
    var description: String = "",
    var is_upgrade: Int = 0,
    var android_version: String = "",
    var android_url: String = "",
    var android_description: String = "",
    var server_url: String = "",
    var privacy_url: String = "",
)
