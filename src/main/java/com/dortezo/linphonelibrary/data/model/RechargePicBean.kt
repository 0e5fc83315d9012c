/*
 * Carries a file's URL, paths, id, name and numeric type as a Serializable value with empty
 * defaults.
 */
package com.dortezo.linphonelibrary.data.model

import java.io.Serializable

data class RechargePicBean(
        var file_url: String = "",
        var type: Int = 0,
        var file_path: String = "",
        var file_id: String = "",
        var path: String = "",
        var name: String = ""
) : Serializable
