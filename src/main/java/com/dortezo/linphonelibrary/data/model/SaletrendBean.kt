/*
 * Carries a type label and two float amounts as a Parcelable; the Parcel constructor reads one
 * string, then two floats, in the order writeToParcel writes them, and CREATOR hands unparcelling
 * to that constructor.
 */
package com.dortezo.linphonelibrary.data.model

import android.os.Parcel
import android.os.Parcelable

data class SaletrendBean(
        var type: String = "",
        var money: Float = 0F,
        var achieevement: Float = 0F
):Parcelable {
    /**
     * Swapping the two readFloat calls would silently swap money and achieevement.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readFloat(),
        source.readFloat()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(type)
        writeFloat(money)
        writeFloat(achieevement)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SaletrendBean> = object : Parcelable.Creator<SaletrendBean> {
            override fun createFromParcel(source: Parcel): SaletrendBean = SaletrendBean(source)
            override fun newArray(size: Int): Array<SaletrendBean?> = arrayOfNulls(size)
        }
    }
}
