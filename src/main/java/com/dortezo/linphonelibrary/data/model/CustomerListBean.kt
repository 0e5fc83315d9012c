/*
 * Holds one customer record and lets it travel between Android components through a Parcel.
 * writeToParcel writes all 28 constructor properties in declaration order: strings as strings,
 * business_count and is_lock as ints, and checked as an int. Creator reads them back in exactly
 * that order and passes them positionally to the constructor. Any added, removed or reordered
 * property must change both sides identically, or values shift into the wrong fields or fail to
 * read.
 */
package com.dortezo.linphonelibrary.data.model

import android.os.Parcel
import android.os.Parcelable

data class CustomerListBean(
    var create_user_id: String = "",
    var owner_user_id: String = "",
    var name: String = "",
    var level: String = "",//客户级别
    var industry: String = "",//客户行业
    var source: String = "",//客户来源
    var deal_status: String = "",//成交状态
    var telephone: String = "",//电话
    var website: String = "",//网址
    var next_time: String = "",//下次联系时间
    var remark: String = "",
    var mobile: String = "",
    var customer_id: String = "",
    var deal_time: String = "",
    var create_user_name: String = "",
    var owner_user_name: String = "",
    var business_count: Int = 0,//商机数量
    var owner_user_structure_name: String = "",
    var last_time: String = "",//最后一次跟进时间
    var last_record: String = "",
    var into_pool_time: String = "",
    var create_time: String = "",//创建时间
    var update_time: String = "",//更新时间
    var contacts_id: String = "",
    var contacts_name: String = "",
    var company_name: String = "",
    var is_lock: Int = 0,//是否锁定
    var checked: Boolean = false//是否选中
) : Parcelable {
    class Creator : Parcelable.Creator<CustomerListBean> {
        override fun createFromParcel(parcel: Parcel): CustomerListBean {
            // Arguments are positional, so each read must line up with the matching write. The
            // non-null assertions hold for parcels written by writeToParcel, since every written
            // string property is non-nullable.
            return CustomerListBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of the requested size with every element null.
         */
        override fun newArray(size: Int): Array<CustomerListBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, where Android's Parcelable machinery expects to
         * find it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerListBean> = Creator()
    }

    /**
     * Returns 0 because the object writes only strings and ints, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(create_user_id)
        parcel.writeString(owner_user_id)
        parcel.writeString(name)
        parcel.writeString(level)
        parcel.writeString(industry)
        parcel.writeString(source)
        parcel.writeString(deal_status)
        parcel.writeString(telephone)
        parcel.writeString(website)
        parcel.writeString(next_time)
        parcel.writeString(remark)
        parcel.writeString(mobile)
        parcel.writeString(customer_id)
        parcel.writeString(deal_time)
        parcel.writeString(create_user_name)
        parcel.writeString(owner_user_name)
        // This is the 17th value, an int between two string runs; the reader calls readInt at the
        // same position.
        parcel.writeInt(business_count)
        parcel.writeString(owner_user_structure_name)
        parcel.writeString(last_time)
        parcel.writeString(last_record)
        parcel.writeString(into_pool_time)
        parcel.writeString(create_time)
        parcel.writeString(update_time)
        parcel.writeString(contacts_id)
        parcel.writeString(contacts_name)
        parcel.writeString(company_name)
        parcel.writeInt(is_lock)
        // The Boolean is stored as 1 or 0 and decoded with != 0, so true round-trips as 1 and
        // false as 0.
        parcel.writeInt(if (checked) 1 else 0)
    }
}
