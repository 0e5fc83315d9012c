package com.dortezo.linphonelibrary.data.model

import java.io.Serializable

//业务类型列表节点
data class BusinessStatusListBean (
    var type_id:String = "", //父类type_id
    var name:String = "",
    var status:List<BusinessProcessBean>
): Serializable
