/*
 * Carries a follow-up record count as text, with type and operator id.
 */
package com.dortezo.linphonelibrary.data.model

data class FollowRecordNumBean(
    var types: String = "", //跟进记录类型
    var activity_type: String = "",
    var dataCount: String = "",
    var create_user_id: String = "" //操作人id
)
