/*
 * Carries one funnel entry through Android Parcels: three strings for name, money and rate, plus
 * an Int count. writeToParcel and the Creator must keep the same four-field order.
 */
package com.dortezo.linphonelibrary.data.model

import android.os.Parcel
import android.os.Parcelable

data class DataFunnelBean(
    var name: String = "",
    var money: String = "",
    var rate: String = "",
    var count: Int = 0
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(money)
        out.writeString(rate)
        // The count is written last, matching the final readInt in createFromParcel.
        out.writeInt(count)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DataFunnelBean> {
        override fun createFromParcel(parcel: Parcel): DataFunnelBean {
            // The !! assertions make a null string in the parcel throw instead of producing a
            // bean.
            return DataFunnelBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DataFunnelBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataFunnelBean> = Creator()
    }
}
