/*
 * Holds three amount strings, each defaulting to "0.00", and makes them Parcelable by writing them
 * and reading them back in the same fixed order.
 */
package com.dortezo.linphonelibrary.data.model

import android.os.Parcel
import android.os.Parcelable

data class ReceivablesMoneyBean(//已收
                                var doneMoney: String = "0.00",
                                //待收
                                var unMoney: String = "0.00",
                                //合同收款
                                var contractMoney: String = "0.00") : Parcelable {
    /**
     * This write order must match the reads in createFromParcel, or the amounts land in the wrong
     * fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(doneMoney)
        parcel.writeString(unMoney)
        parcel.writeString(contractMoney)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReceivablesMoneyBean> {
        override fun createFromParcel(parcel: Parcel): ReceivablesMoneyBean {
            // Reads positionally into doneMoney, unMoney and contractMoney; !! throws if a string
            // read back is null.
            return ReceivablesMoneyBean(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ReceivablesMoneyBean?> {
            return arrayOfNulls(size)
        }
    }

}
