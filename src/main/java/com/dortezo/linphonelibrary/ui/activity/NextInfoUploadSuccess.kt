/*
 * Upload success callback: logs and toasts the raw response, parses it as AddPicOutBean, then
 * appends to the adapter a FileRecordBean built from the returned file id, name and path.
 */
package com.dortezo.linphonelibrary.ui.activity

import android.util.Log

import com.dortezo.linphonelibrary.adapter.ClueFileRecordAdapter
import com.dortezo.linphonelibrary.data.model.AddPicOutBean
import com.dortezo.linphonelibrary.data.model.FileRecordBean

import me.hgj.mvvmhelper.ext.gson
import me.hgj.mvvmhelper.ext.toast

internal class NextInfoUploadSuccess(private val adapter:ClueFileRecordAdapter) : Function1<String, Unit> {
    override fun invoke(success: String) {

        Log.i("TAG", "onResult:success " + success)
        ("上传成功").toast()

        val jsonToBean =  gson.fromJson(success,NextInfoOutBeanType().type) as AddPicOutBean
        val data = jsonToBean.data
        val file_id = data.file_id
        val path = data.path
        val name = data.name
        // Only id, name and path are filled in; every other field stays null.
        val fileRecordBean = FileRecordBean(file_id, null, name, null, null, null, null, path, null, null, null, null, null)
        adapter.addData(fileRecordBean)
    }
}
