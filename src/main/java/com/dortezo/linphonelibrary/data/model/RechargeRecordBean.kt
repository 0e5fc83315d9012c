/*
 * Holds one record's eight text fields and makes it Parcelable by writing them in declaration
 * order and reading them back by position.
 */
package com.dortezo.linphonelibrary.data.model

import android.os.Parcel
import android.os.Parcelable

data class RechargeRecordBean(
        var recharge_id: String = "",
        var order_id: String = "",
        var create_time: String = "",
        var after_money: String = "",
        var record_type: String = "",
        var company_name: String = "",
        var transfer_money: String = "",
        var type: String = ""
) : Parcelable {
    /**
     * This order is the contract with createFromParcel: each field is written once, in constructor
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(recharge_id)
        parcel.writeString(order_id)
        parcel.writeString(create_time)
        parcel.writeString(after_money)
        parcel.writeString(record_type)
        parcel.writeString(company_name)
        parcel.writeString(transfer_money)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RechargeRecordBean> {
        override fun createFromParcel(parcel: Parcel): RechargeRecordBean {
            // Reads eight strings back into the constructor by position, so reordering the fields
            // or the writes shifts values without error; !! throws if a string read back is null.
            return RechargeRecordBean(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RechargeRecordBean?> {
            return arrayOfNulls(size)
        }
    }

}
