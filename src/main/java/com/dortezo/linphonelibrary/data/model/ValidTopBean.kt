/*
 * Carries one ranking entry as five strings and implements Parcelable by hand: writeToParcel
 * writes the fields in declaration order, and CREATOR reads them back in that same order.
 */
package com.dortezo.linphonelibrary.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 有效通话排行榜
 */
data class ValidTopBean(
    var count: String = "",
    var nickname: String = "",
    var avatar: String = "",
    var work_number: String = "",
    var username: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel, or the fields come back
     * swapped.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(count)
        parcel.writeString(nickname)
        parcel.writeString(avatar)
        parcel.writeString(work_number)
        parcel.writeString(username)
    }

    companion object CREATOR: Parcelable.Creator<ValidTopBean> {
        override fun createFromParcel(parcel: Parcel): ValidTopBean {
            // The non-null assertions hold because the fields are non-null Strings.
            return ValidTopBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<ValidTopBean?> {
            return arrayOfNulls(size)
        }
    }
}
