/*
 * Carries ten string statistics through an Android Parcel. writeToParcel writes the fields in
 * declaration order, and CREATOR.createFromParcel reads them back in that same order into the
 * constructor. The two sequences must stay in step: reordering, adding or removing a field on one
 * side only shifts every later value into the wrong property.
 */
package com.dortezo.linphonelibrary.data.model

import android.os.Parcel
import android.os.Parcelable

//allCustomer，线索客户，dealCustomer，成交客户，activityNum，跟进记录数，
//allBusiness，全部商机数，endBusiness，成交商机数，businessMoney，成交商机金额
//
//allContract 合同数，contractMoney，合同金额，receivablesMoney，回款金额
//
//planMoney ，保单总价

data class QueryDataInfoBean(

    var allCustomer: String = "",

    var dealCustomer: String = "",

    var activityNum: String = "",

    var allBusiness: String = "",

    var endBusiness: String = "",

    var businessMoney: String = "",

    var allContract: String = "",

    var contractMoney: String = "",

    var receivablesMoney: String = "",

    var planMoney: String = ""

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each value is written with writeString. Because every property is a non-null Kotlin String,
     * the matching reads can assert non-null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(allCustomer)
        parcel.writeString(dealCustomer)
        parcel.writeString(activityNum)
        parcel.writeString(allBusiness)
        parcel.writeString(endBusiness)
        parcel.writeString(businessMoney)
        parcel.writeString(allContract)
        parcel.writeString(contractMoney)
        parcel.writeString(receivablesMoney)
        parcel.writeString(planMoney)
    }

    companion object CREATOR : Parcelable.Creator<QueryDataInfoBean> {

        /**
         * Reads are positional: the first string becomes allCustomer and the tenth becomes
         * planMoney. A null read fails the !! check with a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): QueryDataInfoBean = QueryDataInfoBean(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<QueryDataInfoBean?> = arrayOfNulls(size)
    }
}
