/*
 * Holds a help entry plus its numeric type code, name and content.
 */
package com.dortezo.linphonelibrary.data.model

data class HelpBean(
    var help_id: String = "",
    var name: String = "",
    var content: String = "",
    var type: Int = 0,
    var type_name: String = "",
    var type_content: String = ""
)
