/*
 * Holds one analysis record as eleven mutable strings plus a list of labels, each starting empty.
 */
package com.dortezo.linphonelibrary.data.model

import java.util.ArrayList

/**
 * Every parameter has a default, so an instance can be built with no arguments; equals and
 * hashCode compare all twelve properties.
 */
data class AiInfoBean(
    var analysis_id: String = "",
    var customer_id: String = "",
    var ai_label: List<String> = ArrayList(),
    var ai_intention: String = "",
    var ai_profiling: String = "",
    var ai_analysis: String = "",
    var ai_objections: String = "",
    var ai_suggest: String = "",
    var file_path: String = "",
    var call_time: String = "",
    var duration_minute: String = "",
    var ai_status: String = "",
)
