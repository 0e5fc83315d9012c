package com.dortezo.linphonelibrary.data.model

/**
 * 坐席状态
 */
data class SeatsStatusBean(
        var is_free: String="1"
)
