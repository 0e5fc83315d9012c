/*
 * Holds eight counts and money totals as strings, each defaulting to "0", and passes them between
 * Android components as a Parcelable. The Parcel constructor reads the strings back in the order
 * writeToParcel writes them, and CREATOR sends the framework's unparcelling to that constructor.
 */
package com.dortezo.linphonelibrary.data.model

import android.os.Parcel
import android.os.Parcelable

data class SaleskitDataBean(
        var customerNum: String = "0",
        var contactsNum: String = "0",
        var businessNum: String = "0",
        var contractNum: String = "0",
        var recordNum: String = "0",
        var businessMoneyNum: String = "0",
        var contractMoneyNum: String = "0",
        var receivablesMoneyNum: String = "0"
) : Parcelable {
    /**
     * Reads must follow the write order exactly; a string read back as null makes !! throw
     * NullPointerException.
     */
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(customerNum)
        writeString(contactsNum)
        writeString(businessNum)
        writeString(contractNum)
        writeString(recordNum)
        writeString(businessMoneyNum)
        writeString(contractMoneyNum)
        writeString(receivablesMoneyNum)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SaleskitDataBean> = object : Parcelable.Creator<SaleskitDataBean> {
            override fun createFromParcel(source: Parcel): SaleskitDataBean = SaleskitDataBean(source)
            override fun newArray(size: Int): Array<SaleskitDataBean?> = arrayOfNulls(size)
        }
    }
}
