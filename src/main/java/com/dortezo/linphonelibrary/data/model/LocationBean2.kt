/*
 * Parcelable location whose address list, unlike the string fields, has no default and may hold
 * null entries.
 */
package com.dortezo.linphonelibrary.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocationBean2(
    var lat: String = "",
    var lng: String = "",
    var location: String = "",
    var detail_address: String = "",
    var address: List<String?>
) : Parcelable
