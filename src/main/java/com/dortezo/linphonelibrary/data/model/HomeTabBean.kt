/*
 * A home tab entry; @Parcelize generates its Parcelable code for passing in Bundles.
 */
package com.dortezo.linphonelibrary.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeTabBean(
    var id: Int=0,
    var title: String = "",
    var pic_url: Int = 0,
    var to_path: String = ""
)
: Parcelable
