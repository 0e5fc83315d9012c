/*
 * Shows the call recordings that have a matching entry in the record-info text file, lets the user
 * tick them, and uploads the ticked ones one at a time. initView asks the view model for the file
 * list, and the fileListData observer joins that list with the record-info entries by path before
 * filling the adapter. startUploadFile queues the ticked beans in selectList and uploads the head.
 * Each success callback posts a call log and calls next_file, which starts the next upload. When
 * the queue is empty, next_file prunes the uploaded entries from the record-info file and reloads
 * the list; a failure ends the chain.
 */
package com.dortezo.linphonelibrary.ui.activity

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import com.google.gson.reflect.TypeToken
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.adapter.RecordListAdapter
import com.dortezo.linphonelibrary.app.api.NetUrl
import com.dortezo.linphonelibrary.app.ext.CommonInfo
import com.dortezo.linphonelibrary.app.ext.initBack
import com.dortezo.linphonelibrary.app.util.DateTimeUtil
import com.dortezo.linphonelibrary.app.util.call.TextFileTools
import com.dortezo.linphonelibrary.data.model.RecordFileBean
import com.dortezo.linphonelibrary.data.model.RecordInfoBean
import com.dortezo.linphonelibrary.databinding.ActivityCrmUploadRecordBinding
import com.dortezo.linphonelibrary.mode.FileBean
import com.dortezo.linphonelibrary.viewmodel.CrmUserViewModel
import com.dralerix.crm.app.base.BaseActivity
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.dismissLoadingExt
import me.hgj.mvvmhelper.ext.dp
import me.hgj.mvvmhelper.ext.getColorExt
import me.hgj.mvvmhelper.ext.gson
import me.hgj.mvvmhelper.ext.setOnclick
import me.hgj.mvvmhelper.ext.showLoadingExt
import me.hgj.mvvmhelper.ext.toast
import me.hgj.mvvmhelper.ext.vertical
import me.hgj.mvvmhelper.util.decoration.DividerOrientation
import org.json.JSONObject

class CrmUploadRecordActivity : BaseActivity<CrmUserViewModel, ActivityCrmUploadRecordBinding>() {
    private val mAdapter by lazy { RecordListAdapter() }
    /**
     * Server file_name values from each successful upload in the current batch. next_file uses
     * them to drop matching record-info entries.
     */
    var uploadSuccessList :MutableList<String> = mutableListOf()
    /**
     * Queue of ticked records still waiting to upload. The head is removed before each upload
     * starts.
     */
    var selectList :MutableList<RecordFileBean> = mutableListOf()


    /**
     * Builds the toolbar with a select-all action and the list with a footer, then requests the
     * recording list. The result arrives through the fileListData observer set up in
     * onRequestSuccess.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("录音") {
            finish()
        }
        mToolbar.rightTextView.visibility = View.VISIBLE
        mToolbar.rightTextView.setTextColor(getColor(R.color.colorPrimary))
        mToolbar.rightTextView.text = "全选"
        mBind.reclerview1.divider {
            mBind.reclerview1.vertical()
            orientation = DividerOrientation.HORIZONTAL
            includeVisible = false
            setColor(getColorExt(R.color.crm_common_line))
            setDivider(0.dp)
        }
        mBind.reclerview1.adapter = mAdapter
        val v = LayoutInflater.from(this).inflate(
            R.layout.layout_foot,
            mBind.reclerview1, false
        )
        mAdapter.addFooterView(v)
        mViewModel.getRrcordFileList()

        // Select-all only sets flags to true. Unticking happens per item through the checkbox
        // handler.
        mToolbar.rightTextView.setOnClickListener {
            if (mAdapter != null) {
                mAdapter.data.forEach {
                    it.isCheckd = true
                }
                mAdapter.notifyDataSetChanged()
            }
        }

        mAdapter.addChildClickViewIds(R.id.checkbox)
        // Flips the bean's isCheckd flag. startUploadFile later reads these flags to decide what
        // to upload.
        mAdapter.setOnItemChildClickListener { baseQuickAdapter, view, i ->
            val bean = baseQuickAdapter.data[i] as RecordFileBean
            if (view.id == R.id.checkbox) {
                (baseQuickAdapter.data[i] as RecordFileBean).isCheckd = !bean.isCheckd
               mAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onRequestSuccess() {
        // Example: three recordings on the device and two info entries whose file_path equals a
        // recording's path. The list then shows those two recordings, each carrying its info's
        // call_id, and the info file is rewritten with just those two entries.
        mViewModel.fileListData.observe(this, Observer {
            val list = it as MutableList<RecordFileBean>
            val newRecoredList : MutableList<RecordInfoBean> = mutableListOf()
            val localRecoredList : MutableList<RecordFileBean> = mutableListOf()
            if (list.isEmpty()) {
               mAdapter.data.clear()
                mAdapter.notifyDataSetChanged()
                mAdapter.setEmptyView(me.hgj.mvvmhelper.R.layout.layout_base_empty)
            } else {
                // Reverses in place, but the outer loop below runs over recordInfoList. The shown
                // order therefore follows the info file, and this reversal only changes the order
                // of recordings that share a path.
                list.reverse()
                val recordInfoList = TextFileTools.readTextList(NetUrl.record_info)
                Log.i("TAG", "onRequestSuccess: ${gson.toJson(recordInfoList)}")
                // In this branch the code below still writes an empty JSON list to the info file
                // and sets an empty list on the adapter.
                if (recordInfoList.isNullOrEmpty()) {
                    mAdapter.data.clear()
                    mAdapter.notifyDataSetChanged()
                    mAdapter.setEmptyView(me.hgj.mvvmhelper.R.layout.layout_base_empty)
                } else {
                    recordInfoList.forEach { info ->
                        list.forEach { record ->
                            if(info.file_path == record.path){
                                newRecoredList.add(info)
                                /**
                                 * Copies call_id onto the record, because the upload success
                                 * handler sends it as cdr_id.
                                 */
                                record.call_id = info.call_id
                                localRecoredList.add(record)
                            }
                        }
                    }
                }
                // Keeps only the info entries that matched a recording on the device, so entries
                // for recordings that are gone are removed from the file.
                TextFileTools.writeTextFile(NetUrl.record_info,gson.toJson(newRecoredList))
                //根据recordfile 文件与本地判断 保存或删除本地记录
                mAdapter.setList(localRecoredList)
            }
        })
    }

    override fun onBindViewClick() {
        setOnclick(mBind.btnNext) {
            if (it == mBind.btnNext) {
                startUploadFile()
            }
        }
    }

    /**
     * Resets both batch lists so that results from an earlier batch cannot affect pruning. If
     * nothing is ticked, it hides the loading dialog and shows a toast instead of uploading.
     */
    private fun startUploadFile() {
        selectList.clear()
        uploadSuccessList.clear()
        if (mAdapter != null) {
            showLoadingExt("上传中...")
            val saveList = mAdapter?.data
            //check需上传的录音文件
            saveList?.forEach { bean ->
                if (bean.isCheckd) {
                    selectList.add(bean)
                }
            }
            if (selectList.size ==0) {
                dismissLoadingExt()
                toast("请选择上传的录音文件")
            } else {
                currentMode = selectList.removeAt(0)
                // Builds "sim/" plus the recording's millisecond time formatted with pattern 14,
                // then "/" and the file name.
                uploadPathName =
                    "sim" + "/" + DateTimeUtil.getInstance()
                        .formatDateTime(currentMode!!.millisecond, 14) + "/" + currentMode!!.name
                Log.i("TAG", "startUploadFile:${uploadPathName} ")
                uploadFile(
                    uploadPathName,
                    currentMode!!.path
                )
            }
        }
    }

    /**
     * The record currently uploading. Its call_id is sent with the call log after the upload
     * succeeds.
     */
    var currentMode: RecordFileBean? = null
    var uploadPathName = ""
    private fun uploadFile(
        path: String, localFilePath: String
    ) {
        // The three callbacks handle progress, success with the raw response string, and failure.
        // Only the success callback moves on to the next file.
        mViewModel.uploadRecord(
            localFilePath,
            {
                Log.i("TAG", "onResult: progress" + it)
            },
            {
                //上传成功
                try {
                    Log.i("TAG", "onResult:success " + it)
                    // If the response does not parse, or has no "data" key, the code lands in the
                    // catch. There it hides loading and shows a failure toast, and the remaining
                    // queue is not uploaded.
                    val jsonObject = JSONObject(it)
                    val data = jsonObject.get("data")
                    if (data != null) {

                        val fileBean: FileBean = gson.fromJson(data.toString(), object : TypeToken<FileBean?>() {}.type)
                        uploadSuccessList.add(fileBean.file_name)

                        currentMode?.let {
                            // record_filename is the server file_path with a leading "/". The call
                            // log is sent without waiting for its result before next_file runs.
                            val map = mutableMapOf<String, Any>().also {
                                it["record_filename"] = "/"+fileBean.file_path
                                it["cdr_id"] = currentMode!!.call_id
                                it["user_id"] = CommonInfo.USER_ID
                            }
                            mViewModel.uploadCallLog(map)
                        }

                        next_file()
                    }
                } catch (e: Exception) {
                    Log.i("TAG", "onResult:parse error " + e.message)
                    dismissLoadingExt()
                    toast("上传失败")
                }
            },
            {
                //上传失败
                Log.i("TAG", "onResult:error " + it)
                dismissLoadingExt()
                toast("上传失败")
            }
        )
    }

    private fun next_file(){
        // An empty queue means the batch is finished, so the code prunes the info file and
        // refreshes the list.
        if(selectList.size == 0){
            //刷新 recordFileList
            toast("上传成功")
            //对比调录音文件并删除已经上传的文件记录
            val recordInfoList = TextFileTools.readTextList(NetUrl.record_info)
            val recordInfoNewList = mutableListOf<RecordInfoBean>()
            recordInfoList.forEach { info ->
                var tempName = ""
                uploadSuccessList.forEach { s ->
                    if(info.file_path.contains(s)){
                        tempName = s
                    }
                }
                if(tempName.isEmpty()){
                    recordInfoNewList.add(info)
                }
            }
            TextFileTools.writeTextFile(NetUrl.record_info,gson.toJson(recordInfoNewList))
            dismissLoadingExt()
            // The reload makes the observer rebuild the list from the pruned info file.
            mViewModel.getRrcordFileList()
        }else{
            // Takes the next record and uploads it with the same path pattern that startUploadFile
            // uses.
            currentMode = selectList.removeAt(0)
            uploadFile(
                "sim" + "/" + DateTimeUtil.getInstance()
                    .formatDateTime(currentMode!!.millisecond, 14) + "/" + currentMode!!.name,
                currentMode!!.path
            )
        }
    }

}
