/*
 * Holds a file's name, path and URL, each defaulting to empty.
 */
package com.dortezo.linphonelibrary.mode

data class FileBean(
    var file_name: String = "",
    var file_path: String = "",
    var file_url: String = ""
)
