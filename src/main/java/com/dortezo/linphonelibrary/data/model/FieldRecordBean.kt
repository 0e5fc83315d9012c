/*
 * Holds one record entry; only content and user_id_info have no defaults, so every caller must
 * supply them.
 */
package com.dortezo.linphonelibrary.data.model

data class FieldRecordBean(
    var id: String="",
    var user_id:String="",
    var create_time:Long=0L,
    var types:String="",
    var action_id:String ="",
    var content:List<String>,
    var user_id_info:UserIdBean
)
