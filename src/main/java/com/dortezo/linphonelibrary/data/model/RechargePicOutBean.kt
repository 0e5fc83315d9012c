/*
 * Pairs a numeric code with a RechargePicBean payload that has no default.
 */
package com.dortezo.linphonelibrary.data.model

data class RechargePicOutBean(
        var code: Int = 0,
        var data:RechargePicBean
)
