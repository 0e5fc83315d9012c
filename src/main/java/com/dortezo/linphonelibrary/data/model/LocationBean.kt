/*
 * Carries latitude, longitude and address as strings, all empty by default, made Parcelable
 * through Parcelize.
 */
package com.dortezo.linphonelibrary.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocationBean(
    var lat: String = "",
    var lng: String = "",
    var address: String = ""
) : Parcelable
