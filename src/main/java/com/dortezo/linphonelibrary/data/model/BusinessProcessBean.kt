package com.dortezo.linphonelibrary.data.model

import java.io.Serializable

/**
 * Description:业务流程节点
 */
data class BusinessProcessBean(
    var status_id:String = "", //节点的状态
    var type_id:String = "",  //父类type_id
    var name: String = "",
    var rate:String = "",
    var order_id:String = ""
): Serializable
