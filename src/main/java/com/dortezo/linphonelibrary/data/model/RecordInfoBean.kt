/*
 * Pairs a call id with a recording file's path.
 */
package com.dortezo.linphonelibrary.data.model

/**
 * Both fields default to empty strings, allowing no-argument construction.
 */
data class RecordInfoBean(var call_id: String = "", var file_path: String = "")
