/*
 * Names message kinds by camelCase string keys, kept as compile-time constants inside a
 * source-retained annotation, so only the inlined strings remain after compilation.
 */
package com.dralerix.crm.app.ext

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class MessageType {
    /**
     * Keys are case-sensitive, so "checkContract" and "checkcontract" differ, and any key being
     * checked must match exactly.
     */
    companion object {
        const val MESSAGE_CHECK_CONTRACT = "checkContract"

        const val MESSAGE_END_CONTRACT = "endContract"

        const val MESSAGE_CHECK_INVOICE = "checkInvoice"

        const val MESSAGE_FOLLOW_LEADS = "followLeads"

        const val MESSAGE_FOLLOW_CUSTOMER = "followCustomer"

        const val MESSAGE_TODAY_LEADS = "todayLeads"

        const val MESSAGE_TODAY_CUSTOMER = "todayCustomer"

        const val MESSAGE_TODAY_BUSINESS = "todayBusiness"

        const val MESSAGE_CHECK_RECEIVABLES = "checkReceivables"

        const val MESSAGE_REMIND_RECEIVABLES_PLAN = "remindReceivablesPlan"

        const val MESSAGE_ACTIVITY_LIST = "activityList"

        const val MESSAGE_RETURN_VISIT_REMIND = "returnVisitRemind"
    }
}
