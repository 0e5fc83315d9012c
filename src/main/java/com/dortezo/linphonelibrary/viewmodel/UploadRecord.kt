/*
 * Uploads an audio recording to the server's file endpoint as a multipart form, reporting
 * progress, failure and the raw response through three callbacks. Both branches send the same
 * request, from a content URI or a file path, and judge the response by its JSON code field.
 */
package com.dortezo.linphonelibrary.viewmodel

import android.net.Uri
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import me.hgj.mvvmhelper.base.appContext
import org.json.JSONObject
import rxhttp.onEachProgress
import rxhttp.toFlowProgress
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.param.RxHttp

internal suspend fun CoroutineScope.uploadRecord(
    filePath: String,
    uploadError: (Throwable) -> Unit,
    uploadData: (Progress) -> Unit,
    uploadSuccess: (String) -> Unit
) {
    // Only content URIs on Android Q and above are sent as a URI part; any other string, including
    // a content URI on older versions, is opened as a File.
    if (checkedAndroid_Q() && filePath.startsWith("content:")) {
        RxHttp.postForm("admin/file.File/add")
            .addPart(appContext, "file", Uri.parse(filePath))
            .add("file_type", "audio")
            .toFlowProgress<String>()
            .onEachProgress { data ->
                uploadData(data)
            }
            .catch { e ->
                uploadError(e)
            }
            .collect { response ->
                try {
                    // Success needs a code field equal to integer 200; a non-JSON body or missing
                    // field throws and is reported below as an error holding the raw response.
                    if (JSONObject(response).get("code") == 200)
                        uploadSuccess(response)
                    else
                        uploadError(Throwable(response))
                }catch (e:Exception){
                    uploadError(Throwable(response))
                }
            }
    } else {
        var file = File(filePath)
        // A missing file fails at once, before any request.
        if (!file.exists()) {
            uploadError(Exception("文件不存在"))
            return
        }
        RxHttp.postForm("admin/file.File/add")
            .addFile("file", file)
            .add("file_type", "audio")
            .toFlowProgress<String>()
            .onEachProgress { data ->
                uploadData(data)
            }
            .catch { e ->
                uploadError(e)
            }
            .collect { response ->
                try {
                    if (JSONObject(response).get("code") == 200)
                        uploadSuccess(response)
                    else
                        uploadError(Throwable(response))
                }catch (e:Exception){
                    uploadError(Throwable(response))
                }
            }
    }
}
