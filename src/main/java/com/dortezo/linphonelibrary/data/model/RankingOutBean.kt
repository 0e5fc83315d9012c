/*
 * Parcels a ranking list together with a self entry by passing each user to RankingUserBean's own
 * write and read routines. The parcel layout is a count, then that many users, then self, and
 * writeToParcel and createFromParcel must agree on it.
 */
package com.dortezo.linphonelibrary.data.model

import android.os.Parcel
import android.os.Parcelable

data class RankingOutBean(

    var ranking: MutableList<RankingUserBean> = mutableListOf(),
    var self: RankingUserBean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count written first tells createFromParcel how many users to read before self. An
        // empty list writes 0, and no users are read back.
        parcel.writeInt(ranking.size)
        ranking.forEach {
            it.writeToParcel(parcel, flags)
        }
        self.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<RankingOutBean> {
        override fun createFromParcel(parcel: Parcel): RankingOutBean {
            val rankingMutableListSize = parcel.readInt()
            // The capacity is preset to the count. For example, a count of 3 reads three users and
            // then takes the fourth record as self.
            val ranking: MutableList<RankingUserBean> = ArrayList(rankingMutableListSize)
            for (item in 0 until rankingMutableListSize) {
                ranking.add(RankingUserBean.createFromParcel(parcel))
            }
            val self = RankingUserBean.createFromParcel(parcel)
            return RankingOutBean(ranking, self)
        }

        override fun newArray(size: Int): Array<RankingOutBean?> {
            return arrayOfNulls(size)
        }
    }
}
