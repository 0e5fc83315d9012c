/*
 * Bundles recharge records, empty by default, with an EnumBean and a CompanyBean that have no
 * defaults and must be supplied.
 */
package com.dralerix.crm.data.response

import com.dortezo.linphonelibrary.data.model.CompanyBean
import com.dortezo.linphonelibrary.data.model.RechargeRecordBean

data class CustomDataBean(
    var list: List<RechargeRecordBean> = arrayListOf(),
    var enum: EnumBean,
    var company: CompanyBean
) {
}
