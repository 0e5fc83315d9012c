/*
 * Holds a video's title and video_url strings plus an Int pic_url.
 */
package com.dortezo.linphonelibrary.data.model

data class VideoBean(
    var title: String = "",
    var video_url: String = "",
    var pic_url: Int = 0
)
