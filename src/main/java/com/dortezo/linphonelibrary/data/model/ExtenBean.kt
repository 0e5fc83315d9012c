/*
 * Carries an extension's number, password, caller-display and registration settings as a
 * Parcelable value.
 */
package com.dortezo.linphonelibrary.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExtenBean(
    var exten_number: String = "",
    var exten_password_decrypt: String = "",

    var work_number: String = "",
    var call_type: Int = 0,
    var caller_set_type: Int = 0,
    var small_number: String = "",
    var caller_set_phone: String = "",
    var caller_set_name: String = "",
    var sip_register: Int = 0
) : Parcelable
