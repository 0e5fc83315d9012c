/*
 * Carries one import URL for the batch module and implements Parcelable by hand, so it can be
 * passed between Android components as a single string.
 */
package com.dortezo.linphonelibrary.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * import_url 批量模块的导入URL
 * */
data class BatchUrlBean(var importUrl: String = "") : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BatchUrlBean> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The URL is the only field written, so it is the only field createFromParcel reads back.
        parcel.writeString(importUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BatchUrlBean> {
        /**
         * The !! expects the non-null string that writeToParcel stored.
         */
        override fun createFromParcel(parcel: Parcel) = BatchUrlBean(parcel.readString()!!)

        override fun newArray(size: Int): Array<BatchUrlBean?> = arrayOfNulls(size)
    }
}
