package com.dortezo.linphonelibrary.data.model

/**
 * 录音记录
 */
data class SoundRecordBean(
    var record_id: String = "",
    var user_id: String = "",
    var company_id: String = "",
    var duration: Long = 0,
    var mobile: String = "",
    var file_path: String = "",
    var call_time: String = "",
    var ai_status: String = "",
    var duration_minute: String = "",
    var ai_info: AiInfoBean = AiInfoBean(),
    var progress: Long = 0,
    var totalProgress: Long = 0,
)
