/*
 * Passes province, city and carrier strings through Android Parcels; Creator rebuilds the object
 * by reading back the three strings that writeToParcel wrote.
 */
package com.dortezo.linphonelibrary.data.model

import android.os.Parcel
import android.os.Parcelable

data class CallCityInfoBean (
    var provice:String = "", //省份
    var city_county_simple:String = "", // 市级
    var isp:String = ""    //运营商
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the read order in createFromParcel, or values land in the wrong
     * fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(provice)
        parcel.writeString(city_county_simple)
        parcel.writeString(isp)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CallCityInfoBean> = Creator()
    }

    class Creator : Parcelable.Creator<CallCityInfoBean> {
        /**
         * Each read uses !!, so a parcel holding a null string throws here.
         */
        override fun createFromParcel(parcel: Parcel) = CallCityInfoBean(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<CallCityInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
