/*
 * Holds one check entry: the checker's UserIdBean and id, a date string, a Long time, content, and
 * a status defaulting to "0".
 */
package com.dortezo.linphonelibrary.data.model

data class ContractRecordBean(
    var check_user_id_info: UserIdBean,
    var check_date: String = "",
    var check_user_id: String = "",
    var content: String = "",
    var check_time: Long = 0L,
    var status: String = "0"
)
