/*
 * Holds one customer record plus a checked flag and flattens it into an Android Parcel by hand.
 * The Creator rebuilds it by reading the same six values in the same order, so writeToParcel and
 * createFromParcel must change together.
 */
package com.dortezo.linphonelibrary.data.model

import android.os.Parcel
import android.os.Parcelable

data class CustomerIdBean(
    var customer_id : String = "",
    var name: String = "",
    var mobile: String = "",
    var telephone: String = "",
    var deal_status: String = "",
    var checked: Boolean = false
)  : Parcelable {

    override fun writeToParcel(out:Parcel, flags:Int) {
        out.writeString(customer_id)
        out.writeString(name)
        out.writeString(mobile)
        out.writeString(telephone)
        out.writeString(deal_status)
        // The checked flag is written as an Int, 1 for true and 0 for false, and createFromParcel
        // maps any nonzero value back to true.
        out.writeInt(if(checked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CustomerIdBean> {
        override fun createFromParcel(parcel: Parcel): CustomerIdBean {
            // Each readString result is asserted non-null, so a parcel holding a null string
            // throws a NullPointerException here.
            return CustomerIdBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CustomerIdBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerIdBean> = Creator()
    }
}
