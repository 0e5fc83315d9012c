/*
 * Groups a business id and name with its list of stages, and is Serializable along with its
 * StatusListBean items.
 */
package com.dortezo.linphonelibrary.data.model

import java.io.Serializable

data class BusinessGroupBean(
    //业务id
    var type_id: Int = 0,
    //业务名称
    var name: String = "",
    //业务阶段列表
    var statusList: List<StatusListBean>
) : Serializable
