/*
 * Maps a file to its last-modified timestamp, which File.lastModified returns as 0 for a missing
 * file.
 */
package com.dortezo.linphonelibrary.ui

import java.io.File

internal val LastModifiedMapper: (File)->Long = {
    it.lastModified()
}
