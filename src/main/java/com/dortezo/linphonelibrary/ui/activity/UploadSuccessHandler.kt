/*
 * Acts as the upload success callback: it logs the response and shows a toast, then parses the
 * JSON into an AddPicOutBean. It builds a FileRecordBean from the parsed file id, name and path,
 * and adds it to the adapter.
 */
package com.dortezo.linphonelibrary.ui.activity

import android.util.Log

import com.dortezo.linphonelibrary.adapter.ClueFileRecordAdapter
import com.dortezo.linphonelibrary.data.model.AddPicOutBean
import com.dortezo.linphonelibrary.data.model.FileRecordBean

import me.hgj.mvvmhelper.ext.gson
import me.hgj.mvvmhelper.ext.toast

class UploadSuccessHandler(private val madapter: ClueFileRecordAdapter) : (String) -> Unit {

    override fun invoke(success: String) {
        Log.i("TAG", "onResult:success " + success)
        toast("上传成功")
        //上传成功即添加一条文件记录到列表
        val bean: AddPicOutBean = gson.fromJson(success, UploadOutBeanTypeToken().type)
        val file_id = bean.data.file_id
        val path = bean.data.path
        val name = bean.data.name
        // Only the id, name and path are set here; every other FileRecordBean field keeps its
        // default value.
        val fileRecordBean = FileRecordBean(file_id = file_id, name = name, file_path = path)

        madapter.addData(fileRecordBean)
    }
}
