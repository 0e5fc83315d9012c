/*
 * Holds an account string, a Long billsec and three more strings as a Parcelable; writeToParcel
 * and the Parcel constructor use the same field order, and CREATOR hands unparcelling to that
 * constructor.
 */
package com.dortezo.linphonelibrary.data.model

import android.os.Parcel
import android.os.Parcelable

data class SeatTopBean(
        var account: String = "",
        var billsec: Long = 0L,
        var avatar: String = "",
        var username: String = "",
        var work_number: String = ""
):Parcelable {
    /**
     * The Long must be read second with readLong, matching writeLong, or each later string would
     * be read from the wrong bytes.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readLong(),
        source.readString()!!,
        source.readString()!!,
        source.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(account)
        writeLong(billsec)
        writeString(avatar)
        writeString(username)
        writeString(work_number)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SeatTopBean> = object : Parcelable.Creator<SeatTopBean> {
            override fun createFromParcel(source: Parcel): SeatTopBean = SeatTopBean(source)
            override fun newArray(size: Int): Array<SeatTopBean?> = arrayOfNulls(size)
        }
    }
}
