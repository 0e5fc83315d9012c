/*
 * Holds two numbers, num and prev, with a title, date and label, and parcels them as two doubles
 * followed by three strings, which the nested Creator reads back.
 */
package com.dortezo.linphonelibrary.data.model

import android.os.Parcel
import android.os.Parcelable

data class ShowSaleskitBean(
        var num: Double = 0.0,
        var prev: Double = 0.0,
        var title: String = "",
        var date: String = "",
        var label: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(this.num)
        parcel.writeDouble(this.prev)
        parcel.writeString(this.title)
        parcel.writeString(this.date)
        parcel.writeString(this.label)
    }

    class Creator : Parcelable.Creator<ShowSaleskitBean> {
        override fun createFromParcel(parcel: Parcel): ShowSaleskitBean {
            // Reads in write order, and since num and prev are both doubles, swapping them here
            // would raise no error but would silently exchange the values.
            return ShowSaleskitBean(
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ShowSaleskitBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Static field through which Android locates this creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ShowSaleskitBean> = Creator()
    }
}
