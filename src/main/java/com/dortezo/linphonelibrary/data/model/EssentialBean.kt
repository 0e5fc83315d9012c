package com.dortezo.linphonelibrary.data.model

/**
 * Every field is a String defaulting to empty, so the class can be built with no arguments; money
 * and date fields stay unparsed text.
 */
data class EssentialBean(
        var invoice_apple_number:String="",//在线发票编号
        var customer_name:String="",//客户名称
        var contract_num:String="",//合同编号
        var contract_money:String="",//合同金额
        var invoice_money:String="",//在线发票金额
        var invoice_date:String="",//在线发票拟开具日期
        var invoice_type:String="",//开票类型
        var remark:String="",//备注
        var create_user_name:String="",//创建者名称
        var owner_user_name:String="",//负责人名称
        var create_time:String="",//创建时间
        var update_time:String="",//更新时间
        var invoice_number:String="",//发票编号
        var real_invoice_date:String="",//真实开票日期
        var customer_id:String="",//客户id
        var check_status:String="",//审核状态
        var check_status_code:String="",//审核状态code
)
