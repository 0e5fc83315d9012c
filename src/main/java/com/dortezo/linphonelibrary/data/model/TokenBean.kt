/*
 * Holds VerificationToken and real_id strings, both empty by default; @Parcelize generates the
 * parceling code.
 */
package com.dortezo.linphonelibrary.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TokenBean (
    var VerificationToken: String = "",
    var real_id: String = ""
):Parcelable
