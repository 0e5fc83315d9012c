/*
 * Groups ShowDataBean entries under one title and parcels the group as the title, the entry count,
 * then each entry's fields inline, so the reader rebuilds the list one entry at a time.
 */
package com.dortezo.linphonelibrary.data.model

import android.os.Parcel
import android.os.Parcelable

data class ShowDataTypeBean(
        var title: String = "",
        var showDataList: List<ShowDataBean>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.title)
        // The count tells the reader how many entries follow, so two entries give the title, 2,
        // then ten strings.
        parcel.writeInt(this.showDataList.size)
        for (bean in showDataList) {
            bean.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<ShowDataTypeBean> {
        override fun createFromParcel(parcel: Parcel): ShowDataTypeBean {
            val title = parcel.readString()!!
            val showDataList = arrayListOf<ShowDataBean>()
            // A count of zero reads nothing more and gives an empty list.
            repeat(parcel.readInt()){
                showDataList.add(ShowDataBean.CREATOR.createFromParcel(parcel))
            }
            return ShowDataTypeBean(
                title,showDataList
            )
        }

        override fun newArray(size: Int): Array<ShowDataTypeBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShowDataTypeBean> = Creator()
    }
}
