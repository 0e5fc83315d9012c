package com.dortezo.linphonelibrary.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * Reports an upload response as success when its "code" is 200, otherwise as an error.
 */
internal class UploadResultCollector2(
    private val uploadSuccess: (String) -> Unit,
    private val uploadError: (Throwable) -> Unit
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        try {
            // Only a numeric 200 counts as success; a string "200" is reported as an error.
            if (JSONObject(value).get("code") == 200)
                uploadSuccess(value)
            else
                uploadError(Throwable(value))
        } catch (e: Exception) {
            // A body that is not JSON or lacks "code" ends up here, with the raw body as the
            // message.
            uploadError(Throwable(value))
        }
    }
}
