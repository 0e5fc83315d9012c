/*
 * Holds six string values, five named by time span and one for uncontacted customers, and writes
 * them to a Parcel field by field. The Creator reads them back in the same order, so reordering
 * either side would put values into the wrong properties.
 */
package com.dortezo.linphonelibrary.data.model

import android.os.Parcel
import android.os.Parcelable

data class DataTipBean(
    var fifteenDays: String = "",
    var oneMonth: String = "",
    var sevenDays: String = "",
    var sixMonth: String = "",
    var threeMonth: String = "",
    var unContactCustomerCount: String = ""
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(fifteenDays)
        out.writeString(oneMonth)
        out.writeString(sevenDays)
        out.writeString(sixMonth)
        out.writeString(threeMonth)
        // Six strings are written one after another, and createFromParcel's six readString calls
        // match them to properties by position only.
        out.writeString(unContactCustomerCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DataTipBean> {
        override fun createFromParcel(parcel: Parcel): DataTipBean {
            // A null string read from the parcel fails its !! check and throws instead of
            // producing a bean.
            return DataTipBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DataTipBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataTipBean> = Creator()
    }
}
