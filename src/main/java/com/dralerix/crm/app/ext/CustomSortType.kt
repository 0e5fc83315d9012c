/*
 * String keys for the sort settings of each record kind, held as inlined constants in a
 * source-retained annotation.
 */
package com.dralerix.crm.app.ext

import kotlin.annotation.AnnotationRetention

//排序使用
@Retention(AnnotationRetention.SOURCE)
annotation class CustomSortType {
    companion object {
        const val SORT_TYPE_LEADS = "leads"

        const val SORT_TYPE_CUSTOMER = "customer"

        const val SORT_TYPE_CUSTOMER_POOL = "customer_pool"

        const val SORT_TYPE_CONTACTS = "contacts"

        const val SORT_TYPE_PRODUCT = "product"

        const val SORT_TYPE_BUSINESS = "business"

        const val SORT_TYPE_CONTRACT = "contract"

        const val SORT_TYPE_RECEIVABLES = "receivables"

        const val SORT_TYPE_RECEIVABLES_PLAN = "receivables_plan"

        const val SORT_TYPE_INVOICE = "invoice"

        //拜访
        const val SORT_TYPE_VISIT = "visit"
        const val SORT_TEAM_MEMBER = "team_member"

        /**
         * Called and not-called leads each have a key distinct from SORT_TYPE_LEADS, so all three
         * can be told apart.
         */
        const val SORT_TYPE_CALLED_LEADS = "called_leads"
        const val SORT_TYPE_NOT_CALLED_LEADS = "not_called_leads"
    }
}
