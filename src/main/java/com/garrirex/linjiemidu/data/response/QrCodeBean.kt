/*
 * Holds one QR code string and implements Parcelable by hand, writing and reading that single
 * field.
 */
package com.garrirex.linjiemidu.data.response

import android.os.Parcel
import android.os.Parcelable

data class QrCodeBean(
    var qr_code: String = ""
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<QrCodeBean> {
        override fun createFromParcel(parcel: Parcel): QrCodeBean {
            return QrCodeBean(parcel)
        }

        override fun newArray(size: Int): Array<QrCodeBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads back the one string that writeToParcel wrote; the !! throws if that slot in the parcel
     * is null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(qr_code)
    }

    override fun describeContents(): Int {
        return 0
    }


}
