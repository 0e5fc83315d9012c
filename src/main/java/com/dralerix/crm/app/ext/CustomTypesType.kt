/*
 * Custom-field module keys, each formed as a "crm_" prefix plus a record name, held as inlined
 * constants in a source-retained annotation.
 */
package com.dralerix.crm.app.ext

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class CustomTypesType {
    /**
     * Most values are the CustomSortType key with "crm_" added, for example "customer" becomes
     * "crm_customer". TYPE_ACTIVITY has no sort counterpart.
     */
    companion object {
        /**
         * 自定义字段类型
         */

        //线索
        const val TYPE_LEADS = "crm_leads"
        //客户
        const val TYPE_CUSTOMER = "crm_customer"
        //客户池
        const val TYPE_CUSTOMER_POOL = "crm_customer_pool"
        //联系人
        const val TYPE_CONTACTS = "crm_contacts"
        //商机
        const val TYPE_BUSINESS = "crm_business"
        //合同
        const val TYPE_CONTRACT = "crm_contract"
        //回款
        const val TYPE_RECEIVABLES = "crm_receivables"
        //产品
        const val TYPE_PRODUCT = "crm_product"
        //回款计划
        const val TYPE_RECEIVABLES_PLAN = "crm_receivables_plan"
         //发票
        const val TYPE_INVOICE = "crm_invoice"
         //拜访
        const val TYPE_VISIT = "crm_visit"

        //活动记录
        const val TYPE_ACTIVITY = "crm_activity"
    }
}
