/*
 * Describes a stored file; every property is nullable but defaults to empty, and Serializable lets
 * whole instances go through Java serialization.
 */
package com.dortezo.linphonelibrary.data.model

import java.io.Serializable

data class FileRecordBean(
    var file_id:String?="",
    var types:String?="",
    var name:String?="",
    var save_name:String?="",
    var size:String?="",
    var create_user_id:String?="",
    var create_time:String?="",
    var file_path:String?="",
    var file_path_thumb:String?="",
    var createName:String?="",
    var ext:String?="",
    var readOnly:String?="",
    var user_id_info:UserIdBean?=UserIdBean()
): Serializable
