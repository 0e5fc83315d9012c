/*
 * Uploads one file as multipart form data to the finishAllFile endpoint, reporting progress,
 * failure and the server reply through three callbacks. A content URI is read through the content
 * resolver and named by its display name, while any other path must be an existing file. Both
 * branches run the same flow. onEachProgress forwards progress, catch turns upstream failures into
 * uploadError, and the result collector picks success or error from the reply's code field.
 */
package com.dortezo.linphonelibrary.viewmodel

import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import me.hgj.mvvmhelper.base.appContext
import rxhttp.onEachProgress
import rxhttp.toFlowProgress
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.param.RxHttp
import kotlinx.coroutines.flow.catch

/**
 * Falls back to the URI's last path segment, or an empty string, when the query gives no cursor,
 * no row or a null name; use closes the cursor.
 */
private fun uriDisplayName(uri: Uri): String =
    appContext.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
        ?.use { c -> if (c.moveToFirst()) c.getString(0) else null }
        ?: uri.lastPathSegment.orEmpty()

suspend fun uploadFile(
    filePath: String,
    uploadError: (Throwable) -> Unit = EmptyErrorHandler,
    uploadData: (progress: Progress) -> Unit = EmptyProgressHandler,
    uploadSuccess: (String) -> Unit
) {
    // On Android Q and later a content URI is sent as a part read from the URI
    if (checkedAndroid_Q() && filePath.startsWith("content:")) {
        RxHttp.postForm("admin/bussniess.Cdr/finishAllFile").addPart(
            appContext, "file",
            Uri.parse(filePath)
        ).add("file_name", uriDisplayName(Uri.parse(filePath))).toFlowProgress<String>(
            1
        )
            .onEachProgress(UriUploadProgressHandler(uploadData))
            .catch(UriUploadErrorHandler(uploadError))
            .collect(
                UriUploadResultCollector(
                    uploadSuccess,
                    uploadError
                )
            )
    } else {
        val file = File(filePath)
        // A missing file is reported through uploadError and no request is sent.
        if (!file.exists()) {
            uploadError(Exception("文件不存在"))
            return
        }

        RxHttp.postForm("admin/bussniess.Cdr/finishAllFile").addFile(
            "file", file
        ).add("file_name", file.name)
            .toFlowProgress<String>(1)
            .onEachProgress(FileUploadProgressHandler(uploadData))
            .catch(FileUploadErrorHandler(uploadError))
            .collect(
                FileUploadResultCollector(
                    uploadSuccess,
                    uploadError
                )
            )
    }
}
