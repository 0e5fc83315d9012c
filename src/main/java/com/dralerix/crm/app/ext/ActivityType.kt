package com.dralerix.crm.app.ext

import kotlin.annotation.AnnotationRetention

/**

//活动类型
 * LEADS     1-线索
 * CUSTOMER   2-客户
 * CONTACTS   3-联系人
 * PRODUCT       4-产品
 * BUSINESS     5-商机
 * CONTRACT      6-合同
 * RECEIVABLES  7-回款
 * LOG 8-日志
 * EXAMINE 9-审批
 * SCHEDULE 10-日程
 * TASK 11-任务
 */
@Retention(AnnotationRetention.SOURCE)
annotation class ActivityType {
    /**
     * With SOURCE retention the annotation is gone after compiling. Only these inlined Int
     * constants remain.
     */
    companion object {
        /**
         * IDs run from 1 to 12 with no gaps. EMAIL (12) is not listed in the table above.
         */
        const val TYPE_LEADS_ID = 1

        const val TYPE_CUSTOMER_ID = 2

        const val TYPE_CONTACTS_ID = 3

        const val TYPE_PRODUCT_ID = 4

        const val TYPE_BUSINESS_ID = 5

        const val TYPE_CONTRACT_ID = 6

        const val TYPE_RECEIVABLES_ID = 7

        const val TYPE_LOG_ID = 8

        const val TYPE_EXAMINE_ID = 9

        //日程
        const val TYPE_SCHEDULE_ID = 10

        //任务
        const val TYPE_TASK_ID = 11
        //邮件
        const val TYPE_EMAIL_ID = 12
    }
}
