package com.dralerix.crm.app.util

import com.dortezo.linphonelibrary.data.model.CustomFieldBean

object FilterSaveUtils {
    /**
     * Process-wide holders; nothing here saves or clears them.
     */
    var leadsFilterList:List<CustomFieldBean> = ArrayList()                 //线索筛选项
    var leadsFilterList2:List<CustomFieldBean> = ArrayList()               //线索筛选项2
    var customerFilterList:List<CustomFieldBean> = ArrayList()               //客户筛选项
}
