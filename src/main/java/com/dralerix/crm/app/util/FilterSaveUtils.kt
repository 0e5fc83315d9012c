/*
 * Holds three shared, replaceable lists of CustomFieldBean filter fields: two for leads and one
 * for customers.
 */
package com.dralerix.crm.app.util

import com.dortezo.linphonelibrary.data.model.CustomFieldBean

object FilterSaveUtils {
    var leadsFilterList:MutableList<CustomFieldBean> = ArrayList()                 //线索筛选项
    var leadsFilterList2:MutableList<CustomFieldBean> = ArrayList()               //线索筛选项2
    var customerFilterList:MutableList<CustomFieldBean> = ArrayList()               //客户筛选项
}
