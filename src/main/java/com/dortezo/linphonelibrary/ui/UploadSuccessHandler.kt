/*
 * After a successful upload, removes the uploaded call record from the local call info file. The
 * handler reads every stored CallInfoBean, keeps the ones whose cdr_id differs from the response
 * num, and writes the filtered list back as JSON.
 */
package com.dortezo.linphonelibrary.ui

import android.util.Log
import com.dortezo.linphonelibrary.app.api.NetUrl
import com.dortezo.linphonelibrary.app.util.DateTimeUtil
import com.dortezo.linphonelibrary.app.util.call.TextFileTools
import com.dortezo.linphonelibrary.data.model.CallInfoBean
import com.dortezo.linphonelibrary.data.model.CallSuccessBean
import com.dortezo.linphonelibrary.utils.LogUtils
import me.hgj.mvvmhelper.ext.gson
import java.util.ArrayList

internal val UploadSuccessHandler: (CallSuccessBean?) -> Unit = {
    if (it != null) {
        LogUtils.writeLog(DateTimeUtil.getInstance().getBaseNowTime(0) + ":上传成功 \n")
        val readCallInfoTextList = TextFileTools.readCallInfoTextList(NetUrl.call_info)
        // If reading returns null, nothing is written back.
        if (readCallInfoTextList != null) {
            val callInfoBeans = ArrayList<CallInfoBean>()
            // Every entry with a matching id is dropped, so repeated copies of the uploaded record
            // are all removed.
            readCallInfoTextList.forEach { bean ->
                if (bean.cdr_id != it.num) {//上传成功的移除文本文件该通话信息
                    callInfoBeans.add(bean)
                }
            }
            // For example, stored ids A, B and C with num B write back [A, C], and when no id
            // matches, the same list is rewritten unchanged.
            TextFileTools.writeTextFile(NetUrl.call_info, gson.toJson(callInfoBeans))
            Log.i("dfc", "onRequestSuccess: ${gson.toJson(callInfoBeans)}")
        }
    }
}
