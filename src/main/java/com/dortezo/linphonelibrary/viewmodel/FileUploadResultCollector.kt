/*
 * Turns the server's reply to a file-path upload into one callback: a JSON body whose code is the
 * number 200 reaches uploadSuccess, and anything else reaches uploadError with the raw body as its
 * message.
 */
package com.dortezo.linphonelibrary.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class FileUploadResultCollector(
    private val uploadSuccess: (String) -> Unit, private val uploadError: (Throwable) -> Unit
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        try {
            val json = JSONObject(value)
            if (json["code"] == 200) {
                uploadSuccess(value)
            } else {
                uploadError(Throwable(value))
            }
        } catch (e: Exception) {
            // Also reached when the body isn't JSON, has no code key, or uploadSuccess itself
            // throws.
            uploadError(Throwable(value))
        }

    }

}
