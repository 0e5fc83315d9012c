package com.dortezo.linphonelibrary.data.model

data class RechargeRecordListBean(
    var file_url: String = "",
    var company_payee_name: String = "",//收款人
    var audit_name: String = "",
    var think_count: String = "",
    var recharge_id: String = "",//充值ID
    var recharge_type: String = "",//充值类型
    var order_id: String = "",
    var company_id: String = "",
    var status: String = "",//充值状态
    var recharge_money: String = "",//充值金额
    var after_money: String = "",//变动后剩余
    var before_money: String = "",//变动前剩余
    var pay_status: String = "",//支付状态
    var explanation: String = "",//说明
    var remark: String = "",//备注
    var is_disable: String = "",//是否禁用
    var create_uid: String = "",//创建人ID
    var create_time: String = "",//创建时间
    var update_time: String = "",//更新时间
    var account_type: String = "",//资金属性
    var price_attr_id: String = "",//价格属性ID
    var name: String = "",
    var pay_time: String = "",//订单支付时间
    var company_payee_id: String = "",
    var payable: String = "",
    var vos_ip: String = "",
    var file_urls: MutableList<String> = mutableListOf(),
    var meal_minutes: String = "",//套餐总时长
    var meal_number: String = "",//套餐总座席数
    var seat_number: String = "",//套餐外座席数
    var seat_fee: String = "",//座席服务费
    var number_fee: String = "",//回访线路费
    var meal_fee: String = "",//套餐服务费
    var user_id: String = "",//所属用户
    var give_fee: String = "",//赠送
    var robot_count: String = "",//机器人数
    var robot_total_fee: String = "",//机器人服务费
    var platform_use_fee: String = "",//平台使用费
    var scene_fee: String = "",//场景包费用
    var company_name: String = "",//所属账号
    var nickname: String = "",//用户名
    var structure_name: String = "",//组织架构名称
    var audit_time: String = "",
    var company_payee: CompanyPayeeBean = CompanyPayeeBean(),//订单收款人信息
)
