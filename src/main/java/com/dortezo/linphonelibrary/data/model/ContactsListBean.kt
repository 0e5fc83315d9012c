/*
 * Carries one contact record between Android components as a Parcelable. writeToParcel flattens
 * the fields into a Parcel in a fixed order, and the CREATOR companion rebuilds an equal object by
 * reading them back in that same order. The nested customer_id_info is written and read last
 * through its own Parcelable methods.
 */
package com.dortezo.linphonelibrary.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Every string field defaults to an empty string, but customer_id_info has no default, so each
 * construction must supply it.
 */
data class ContactsListBean(var contacts_id : String="" ,
                            var customer_id : String="" ,
                            var name : String = "" ,
                            var mobile : String = "" ,
                            var telephone :String = "" ,
                            var email : String = "" ,
                            var decision : String = "" ,
                            var post : String = ""  ,
                            var sex : String = "" ,
                            var detail_address : String = "" ,
                            var remark : String = "" ,
                            var owner_user_name : String = "" ,
                            var owner_user_structure_name : String = "" ,
                            var create_time : String = "" ,
                            var update_time : String = "" ,
                            var next_time : String = "" ,
                            var last_time : String = "" ,
                            var last_record : String = "" ,
                            var create_user_name : String = "" ,
                            var customer_name : String = "",
                            var checked : Boolean = false,  //此条数据是否被选中
                            var primary : Int =0 ,  //是否是主联系人
                            var customer_id_info : CustomerIdBean):Parcelable{
    /**
     * Writes the 20 string fields in declaration order, then two ints, then the nested bean.
     * Adding, removing or reordering a field here needs the same change in createFromParcel, or
     * every later value is read into the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contacts_id)
        parcel.writeString(customer_id)
        parcel.writeString(name)
        parcel.writeString(mobile)
        parcel.writeString(telephone)
        parcel.writeString(email)
        parcel.writeString(decision)
        parcel.writeString(post)
        parcel.writeString(sex)
        parcel.writeString(detail_address)
        parcel.writeString(remark)
        parcel.writeString(owner_user_name)
        parcel.writeString(owner_user_structure_name)
        parcel.writeString(create_time)
        parcel.writeString(update_time)
        parcel.writeString(next_time)
        parcel.writeString(last_time)
        parcel.writeString(last_record)
        parcel.writeString(create_user_name)
        parcel.writeString(customer_name)
        // A Parcel has no boolean write here, so checked is stored as 1 for true and 0 for false.
        parcel.writeInt(if (checked) 1 else 0)
        parcel.writeInt(primary)
        // The nested bean's bytes follow directly, without a length or marker, so they are read
        // back by position alone.
        customer_id_info.writeToParcel(parcel,flags)
    }

    /**
     * Returns 0, so the record declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContactsListBean> {

        /**
         * Reads back in write order. Each readString is forced non-null with !!, which holds
         * because the written fields are non-nullable Strings. Any nonzero int becomes checked =
         * true, while primary is passed through unchanged.
         */
        override fun createFromParcel(parcel: Parcel): ContactsListBean {
            return ContactsListBean(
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
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0 ,
                parcel.readInt(),

                CustomerIdBean.CREATOR.createFromParcel(parcel))
        }

        /**
         * Returns an array of the given size with every slot null, for the Parcelable framework to
         * fill.
         */
        override fun newArray(size: Int): Array<ContactsListBean?> {
            return arrayOfNulls(size)
        }
    }
}
