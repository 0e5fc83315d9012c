/*
 * Describes one picture or file entry with string fields and an integer type, all defaulted so an
 * empty instance can be built and passed around through Java serialization.
 */
package com.dortezo.linphonelibrary.data.model

import java.io.Serializable

data class AddPicBean(var url:String = "",
                      var type:Int = 0,
                      var file_path:String = "",
                      var file_id:String = "",
                      var path:String = "",
                      var name: String = ""
): Serializable {
}
