/*
 * Holds one record of customer, contract, creator and checker fields, all strings that default to
 * empty.
 */
package com.dortezo.linphonelibrary.data.model

/**
 * Every property is a var with a default, so instances can be made without arguments and filled in
 * later.
 */
data class ExamineListBean(

    var catagory_id:String="",
    var name:String="",
    var create_time:String="",
    var check_status:String="",
    var create_user_id:String="",
    var check_user_id:String="",
    var flow_user_id:String="",
    var customer_name:String="",
    var customer_id:String="",
    var realname:String="",
    var examine_name:String="",
    var contract_name:String="",
    var contract_id:String=""
)
