/*
 * Pairs a key with a title; Parcelize generates the Parcelable code.
 */
package com.dortezo.linphonelibrary.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class KeyBean(
    var key: String = "",
    var title: String = ""
):Parcelable
