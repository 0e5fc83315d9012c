package com.dortezo.linphonelibrary.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 描述：回款
 */

@Parcelize
data class ReceivablesListBean(
        var name: String = "",  //  string  name
        var num: String = "",  //  string  num
        var receivables_id: String = "",  //  string  receivables_id
        var plan_id: String = "",  //  string  plan_id
        var number: String = "",  //  string  number
        var customer_id: String = "",  //  string  customer_id
        var contract_id: String = "",  //  string  contract_id
        var return_time: String = "",  //  string  return_time
        var return_type: String = "",  //  string  return_type
        var money: String = "",  //  string  money
        var check_status: String = "",  //  string  check_status
        var flow_id: String = "",  //  string  flow_id
        var order_id: String = "",  //  string  order_id
        var check_user_id: String = "",  //  string  check_user_id
        var flow_user_id: String = "",  //  string  flow_user_id
        var remark: String = "",  //  string  remark
        var create_user_id: String = "",  //  string  create_user_id
        var owner_user_id: String = "",  //  string  owner_user_id
        var create_time: String = "",  //  string  create_time
        var update_time: String = "",  //  string  update_time
        var ro_user_id: String = "",  //  string  ro_user_id
        var rw_user_id: String = "",  //  string  rw_user_id
        var customer_name: String = "",  //  string  customer_name
        var contract_name: String = "",  //  string  contract_name
        var contract_num: String = "",  //  string  contract_num
        var contract_money: String = "",  //  string  contract_money
        var create_user_name: String = "",  //  string  创建人
        var owner_user_name: String = "",  //  string  负责人
        var owner_user_structure_name: String = "",  //  string  负责人部门
        var check_status_info: String = "",  //  string  审核状态
        var return_date: String = "",  //  string  回款时间

        var contract_id_info: ContractIdInfoBean,  //  array  关联合同
        var customer_id_info: CustomerIdBean //  array  关联客户

) : Parcelable
