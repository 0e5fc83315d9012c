package com.dortezo.linphonelibrary.data.model

/**
 * One on/off company setting (number masking, map, AI assistant, alert).
 */
data class DesensitizationBean(
    var checked: Boolean = false
)
