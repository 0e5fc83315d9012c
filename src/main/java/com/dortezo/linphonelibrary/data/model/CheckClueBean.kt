package com.dortezo.linphonelibrary.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckClueBean(
    var id: String="",//线索id
    var last_time: String="",//跟进最后时间
    var mobile: String="",//联系人手机
    var module: String="",//模块
    var name: String="",//联系人名字
    var owner_user_name: String="",//创建人
    var telephone: String="",//联系人电话
    var type: String="",//线索类型字符串
    var create_time: String=""//创建时间
) : Parcelable
