/*
 * Holds a nullable id and name; @Parcelize generates its Parcelable implementation.
 */
package com.dortezo.linphonelibrary.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TempBean(
    var id: Int?,
    var name: String?
) :Parcelable
