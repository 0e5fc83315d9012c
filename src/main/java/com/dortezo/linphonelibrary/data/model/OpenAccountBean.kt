package com.dortezo.linphonelibrary.data.model

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor, and an
 * instance built without arguments holds empty strings and empty lists, never null. The status and
 * type codes are kept as strings; only is_create_workorder is an Int, which defaults to 0. copy()
 * is shallow, so a copy shares its lists with the original.
 */
data class OpenAccountBean(
    var audit_id: String = "", //审核ID
    var call_type: String = "", //计费类型 1银行 2 人行 4 手机 
    var money: String = "", //价格
    var call_type_name: String = "", // 计费类型名
    var company_status: String = "", // 公司类型 1个体工商户 2一人有限公司 3有限责任公司 4非公司类型  5 合伙企业 6 股份制 
    var company_name: String = "", // 公司名字
    var company_number: String = "", //工商注册号 营业执照编号 
    var business_license: String = "", //营业执照 附件相对地址 
    var business_license_url: String = "", //营业执照 放射后的地址
    var industry: String = "", //行业类型  
    var industry_name: String = "", //行业名字
    var company_pid: String = "", //公司地址省份id  
    var contact: String = "", //快递联系人
    var phone: String = "", //快递联系号码 
    var addr: String = "", //快递地址
    var is_real: String = "", //快递联系人是否与经办人一致 0 否  1 是 
    var admin_name: String = "", //经办人姓名
    var admin_id_card: String = "", //经办人身份证 
    var admin_phone: String = "", //经办人手机 
    var admin_id_card_url: String = "", //经办人身份证 附件相对地址
    var admin_hand_card_url: String = "", //经办人手持身份证 附件相对地址
    var hs_url: List<String> = arrayListOf(), //合售协议 附件相对地址数组 
    var jrxkz_url: List<String> = arrayListOf(), //金融许可证 附件相对地址数组 
    var status: String = "", //审核状态 0 待通知 1 待审核 2 已通过 3 锁定
    var user_id: String = "", //提交人ID 
    var audit_time: String = "", //审核时间 
    var create_uid: String = "", //创建人ID
    var create_time: String = "", //创建时间 
    var update_time: String = "", //更新时间 
    var addr_info: String = "",
    var invaild: String = "", //作废原因 
    var company_id: String = "",
    var seat_user_id: String = "", //坐席用户id
    var username: String = "", //手机号 
    var user_name: String = "", //用户姓名
    var create_name: String = "", //创建名字
    var seat_count: String = "", //坐席数量 
    var expense_fee: String = "", //开通费用
    var company_create_name: String = "", //创建人名字
    var company_create_time: String = "", //创建时间 
    var price_name: String = "", //价格名称 
    var remark: String = "",  //备注 
    var is_create_workorder: Int = 0, //是否可创建工单
)
