/*
 * Holds one message record whose fields are all strings defaulting to empty, including ids, read
 * state and times. Implementing Serializable lets instances be written with Java object
 * serialization.
 */
package com.dortezo.linphonelibrary.data.model

import java.io.Serializable

data class MessageListBean(
    var message_id: String = "",
    var action_id: String = "",
    var action_name: String = "",
    var type: String = "",
    var to_user_id: String = "",
    var from_user_id: String = "",
    var content: String = "",
    var title: String = "",
    var send_time: String = "",
    var read_time: String = "",
    var module_name: String = "",
    var controller_name: String = "",
    var user_name: String = "",
    var is_read: String = "",
    var create_time: String = "",
) : Serializable
