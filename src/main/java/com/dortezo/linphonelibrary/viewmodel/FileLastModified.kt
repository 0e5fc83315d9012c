/*
 * Exposes File.lastModified as a singleton function value, which yields 0 when the file is
 * missing.
 */
package com.dortezo.linphonelibrary.viewmodel

import java.io.File

object FileLastModified : (File) -> Long {
    override fun invoke(file: File): Long {
        return file.lastModified()
    }
}
