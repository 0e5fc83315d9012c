/*
 * Funnel rows plus three money totals kept as strings; every field has a default, so a no-argument
 * constructor exists.
 */
package com.dralerix.crm.data.response

import com.dortezo.linphonelibrary.data.model.DataFunnelBean

data class DataBean (var list:List<DataFunnelBean> = arrayListOf(),
                     var sum_money: String = "",//金额总量
                     var sum_ying: String = "",//应到账
                     var sum_shu: String = "",//已到账
                    )
