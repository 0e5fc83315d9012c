/*
 * Holds the risk check result for a dialed number: the flag, the message to show, the call's cdr
 * id, telX and the number being dialed. It implements Parcelable by hand, so writeToParcel and
 * createFromParcel must list the fields in the same order.
 */
package com.dortezo.linphonelibrary.data.model

import android.os.Parcel
import android.os.Parcelable

data class BlackListBean(
    var is_risk: Boolean = false,//判断是否为风险号码，true为风险号码，false为非风险号码
    var msg: String = "",//风险号码显示的内容
    var cdr_id: String = "",//该通话对应cdr数据的唯一id
    var telX: String = "",
    var currentPhone: String = ""//当前拨打的号码

) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BlackListBean> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is written as 1 or 0, and createFromParcel turns any nonzero value back into
        // true.
        parcel.writeInt(if (is_risk) 1 else 0)
        parcel.writeString(msg)
        parcel.writeString(cdr_id)
        parcel.writeString(telX)
        parcel.writeString(currentPhone)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BlackListBean> {


        /**
         * The reads follow the write order: the int flag, then msg, cdr_id, telX and currentPhone.
         * Any field added or reordered must change in both methods.
         */
        override fun createFromParcel(parcel: Parcel): BlackListBean {
            return BlackListBean(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BlackListBean?> {
            return arrayOfNulls(size)
        }
    }
}
