/*
 * Holds a map location's title, address, longitude, latitude, province, city and area as strings,
 * and flattens them into an Android Parcel so the object can pass between components. The CREATOR
 * companion rebuilds it by reading the same seven strings back in the order they were written.
 */
package com.dortezo.linphonelibrary.data.model

import android.os.Parcel
import android.os.Parcelable

data class MapAddressBean(

    var title: String = "",


    var address: String = "",


    var lng: String = "",


    var lat: String = "",

    var province: String = "",


    var city: String = "",


    var area: String = ""
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel reads values by position, so adding or reordering a field must change this
     * method and that one together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(address)
        parcel.writeString(lng)
        parcel.writeString(lat)
        parcel.writeString(province)
        parcel.writeString(city)
        parcel.writeString(area)
    }

    companion object CREATOR : Parcelable.Creator<MapAddressBean> {
        override fun createFromParcel(parcel: Parcel): MapAddressBean {
            // Each read is asserted non-null, which holds because every field is a non-null String
            // when written.
            return MapAddressBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MapAddressBean?> {
            return arrayOfNulls(size)
        }
    }
}
