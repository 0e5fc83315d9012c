/*
 * Carries a display string, a type string and a checked flag between Android components as a
 * Parcelable; writing and reading must use the same field order.
 */
package com.dortezo.linphonelibrary.data.model

import android.os.Parcel
import android.os.Parcelable

data class OutCallLongSignBean(
        var display: String = "",
        var type: String = "",
        var checked: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(display)
        parcel.writeString(type)
        // The Boolean is stored as 1 or 0 because it is written as an Int.
        parcel.writeInt(if (checked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OutCallLongSignBean> {
        override fun createFromParcel(parcel: Parcel): OutCallLongSignBean {
            // Reads display, then type, then checked, matching writeToParcel; any nonzero Int
            // becomes true.
            return OutCallLongSignBean(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<OutCallLongSignBean?> {
            return arrayOfNulls(size)
        }
    }
}
