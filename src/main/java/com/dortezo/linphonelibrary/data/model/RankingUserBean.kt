/*
 * Holds one ranked user and parcels it as six strings, then a float, then an int, in declaration
 * order. createFromParcel rebuilds the object by reading in that same order, so both methods must
 * change together. RankingOutBean calls these routines directly for each list element and for
 * self.
 */
package com.dortezo.linphonelibrary.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 排名用户信息
 */
data class RankingUserBean(

    var count: String = "",

    var money: String = "",

    var owner_user_id: String = "",

    var realname: String = "",

    var id: String = "",

    var thumb_img: String = "",

    var rate: Float = 0.0f,

    var sort: Int = 0


) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * rate and sort are written last as typed values, so the reader must call readFloat and then
     * readInt after the six strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(count)
        parcel.writeString(money)
        parcel.writeString(owner_user_id)
        parcel.writeString(realname)
        parcel.writeString(id)
        parcel.writeString(thumb_img)
        parcel.writeFloat(rate)
        parcel.writeInt(sort)
    }

    companion object CREATOR : Parcelable.Creator<RankingUserBean> {
        /**
         * Any null string read fails its !! check and throws, so the object is not built.
         */
        override fun createFromParcel(parcel: Parcel): RankingUserBean = RankingUserBean(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readFloat(),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<RankingUserBean?> = arrayOfNulls(size)
    }
}
