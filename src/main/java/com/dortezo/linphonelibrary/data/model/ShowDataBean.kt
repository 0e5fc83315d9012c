/*
 * Holds one titled content entry with its type, path and label, and writes it to an Android Parcel
 * as five strings so it can travel between components or sit inside a ShowDataTypeBean list.
 */
package com.dortezo.linphonelibrary.data.model

import android.os.Parcel
import android.os.Parcelable

data class ShowDataBean(
        var title: String = "",
        var content: String = "",
        var type: String = "",
        var to_path: String = "",
        var label: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.title)
        parcel.writeString(this.content)
        parcel.writeString(this.type)
        parcel.writeString(this.to_path)
        parcel.writeString(this.label)
    }

    class Creator : Parcelable.Creator<ShowDataBean> {
        override fun createFromParcel(parcel: Parcel): ShowDataBean {
            // Reads the strings in the same order writeToParcel wrote them, and a null string
            // fails the !! check with an exception.
            return ShowDataBean(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ShowDataBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android finds the creator through this static field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ShowDataBean> = Creator()
    }
}
