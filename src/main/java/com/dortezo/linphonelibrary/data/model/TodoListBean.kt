package com.dortezo.linphonelibrary.data.model

/**
 * Every field has a default, so a no-argument constructor exists. Counts are Strings and must be
 * parsed before any arithmetic.
 */
data class TodoListBean (

    var todayLeads: String = "",//今日线索
    var todayCustomer: String = "",//今日客户

    var todayBusiness: String = "",//今日业务机会

    var followLeads: String = "",//未跟进线索
    var followCustomer: String = "",//未跟进客户

    var checkContract: String = "",//待审核合同
    var checkReceivables: String = "",//待审核回款
    var checkInvoice: String = "",//待审核开票

    var remindReceivablesPlan: String = "",//回款计划提醒
    var returnVisitRemind: String = "",//回访提醒

    var endContract: String = "" //即将结束合同
)
