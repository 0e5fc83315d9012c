/*
 * Screen for setting up two SIM numbers, the call-recording switch, the recording folder and the
 * syncing of pending call records. initView fills the screen from SPLoginUtil keys "open_record"
 * and "custom_record_path", asks the view model for user info, counts pending call records and
 * builds the shared loading dialog. onRequestSuccess registers observers that turn view model
 * results and LiveDataEvent events into UI changes. onBindViewClick starts uploads, edits and the
 * recording check, which finish in those observers. uploadLoadingDialog is created in
 * showUploadDialog, and every use goes through ?., so before that call it is silently skipped.
 */
package com.dortezo.linphonelibrary.ui.activity

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import com.dortezo.linphonelibrary.app.api.NetUrl
import com.dortezo.linphonelibrary.app.ext.CommonInfo
import com.dortezo.linphonelibrary.app.ext.LiveDataEvent
import com.dortezo.linphonelibrary.app.ext.initBack
import com.dortezo.linphonelibrary.app.util.SPLoginUtil
import com.dortezo.linphonelibrary.app.util.call.RecordUtil
import com.dortezo.linphonelibrary.app.util.call.TextFileTools
import com.dortezo.linphonelibrary.databinding.ActivityCrmSimSettingBinding
import com.dortezo.linphonelibrary.ui.dialog.MyBottomSheetDialog
import com.dortezo.linphonelibrary.ui.dialog.OpenRecordTipDialog
import com.dortezo.linphonelibrary.utils.PhoneRecordUtils
import com.dortezo.linphonelibrary.viewmodel.CrmUserViewModel
import com.dralerix.crm.app.base.BaseActivity
import java.io.File
import kotlinx.coroutines.launch
import me.hgj.mvvmhelper.ext.currentActivity
import me.hgj.mvvmhelper.ext.gson
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.hgj.mvvmhelper.ext.showDialogMessage
import me.hgj.mvvmhelper.ext.toStartActivity
import me.hgj.mvvmhelper.ext.toast

class CrmSimSettingActivity : BaseActivity<CrmUserViewModel, ActivityCrmSimSettingBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("sim卡配置") {
            finish()
        }
        // The cast assumes SPLoginUtil gives back a Boolean for this key, as the false default
        // does when nothing is stored.
        var isOpenRecord = SPLoginUtil.get("open_record", false) as Boolean
        mBind.swOpenRecord.isChecked = isOpenRecord
        var path = SPLoginUtil.get("custom_record_path", "").toString()
        // A non-empty custom path wins; otherwise the system recording path is shown. Confirming a
        // file in showFirstFile stores "" here, so later launches fall back to the system path.
        if (path.isNotEmpty()) {
            mBind.tvPath.setText(path)
        } else {
            val record = RecordUtil.getSystemRecord()
            mBind.tvPath.setText(record)
        }
        // The answer arrives in the userInfoData observer, which fills both SIM rows and the
        // CommonInfo globals.
        mViewModel.getUserInfo()
        initCallInfo()
        // Builds uploadLoadingDialog; until this runs the click handlers' show and dismiss calls
        // do nothing.
        showUploadDialog()

    }

    /**
     * Shows how many entries wait in the call_info file, for example 3 entries give "3条话单未同步" and
     * a null list gives 0. An exception leaves the text as it was.
     */
    private fun initCallInfo() {
        try {
            val list = TextFileTools.readCallInfoTextList(NetUrl.call_info)
            if (list != null) {
                mBind.tvCallInfo.setText("${list.size}条话单未同步")
                Log.i("TAG", "通话记录：测试时间:" + gson.toJson(list))
            } else {
                mBind.tvCallInfo.setText("0条话单未同步")
            }
        } catch (e: Exception) {

        }


    }

    override fun onRequestSuccess() {
        // After setDefaultPhone succeeds, user info is fetched again so the "(默认)" marker moves to
        // the new default row.
        mViewModel.defaultPhoneData.observe(this) {
            toast("设置成功")
            mViewModel.getUserInfo()
        }
        mViewModel.userInfoData.observe(this) {
            // A SIM counts as default only when its flag is the string "1"; its number and code
            // "1" then go into the CommonInfo globals.
            var isDefaultPhone = "1".equals(it.default_phone) && "1".equals(it.default_phone)
            if (isDefaultPhone) {
                CommonInfo.CURRENT_BIND_PHONE = it.physical_phone
                CommonInfo.CURRENT_BIND_CODE = "1"
                mBind.tvSim1Num.setText("${it.physical_phone}(默认)")
            } else {
                // An empty or null number shows "未绑定", the exact text the rlSim1 click checks to
                // choose between adding and editing.
                mBind.tvSim1Num.setText(if (it.physical_phone.isNullOrEmpty()) "未绑定" else it.physical_phone)
            }
            // SIM2 is handled after SIM1, so if both flags are "1", CommonInfo ends up holding
            // SIM2's number and code "2".
            var isDefaultPhone2 = "1".equals(it.default_phone2) && "1".equals(it.default_phone2)
            if (isDefaultPhone2) {
                CommonInfo.CURRENT_BIND_PHONE = it.physical_phone2
                CommonInfo.CURRENT_BIND_CODE = "2"
                mBind.tvSim2Num.setText("${it.physical_phone2}(默认)")
            } else {
                mBind.tvSim2Num.setText(if (it.physical_phone2.isNullOrEmpty()) "未绑定" else it.physical_phone2)
            }
        }

        // A successful bind on the add screen refreshes the rows here.
        LiveDataEvent.bindPhoneSuccessEvent.observe(this) {
            mViewModel.getUserInfo()
        }
        LiveDataEvent.updateRecordPath.observe(this) {
            mBind.tvPath.setText(it)
        }

        // Result of getRrcordFileList. The first entry that is a real file sets open_record to
        // true and asks the user to confirm it. For example, [directory, file] skips the directory
        // and uses the file. If no entry is a file, or the list is null or empty, the flag and
        // switch are cleared and the tip dialog is shown.
        mViewModel.fileListData.observe(this) {
            uploadLoadingDialog?.dismiss()
            if (it != null && it.size > 0) {
                for (i in it) {
                    var file = File(i.path)
                    if (file.isFile) {
                        Log.i("TAG", "onRequestSuccess:" + file.parent + " ")
                        SPLoginUtil.put("open_record", true)
                        showFirstFile(file.path, file.parent)
                        // Stops at the first file, so only one confirmation dialog appears and the
                        // fallback below is skipped.
                        return@observe
                    }
                }
                SPLoginUtil.put("open_record", false)
                mBind.swOpenRecord.isChecked = false
                showContentDialog()
            } else {
                SPLoginUtil.put("open_record", false)
                mBind.swOpenRecord.isChecked = false
                showContentDialog()
            }
        }
    }

    /**
     * "是" clears the custom path and shows the file's folder; "不是" only asks the user to set the
     * path by hand and changes nothing stored.
     */
    private fun showFirstFile(path: String, parent: String) {
        showDialogMessage(
            path,
            "请判断下方文件是否是您近期通话",
            "是",
            { //确认按钮点击逻辑
                SPLoginUtil.put("custom_record_path", "")
                mBind.tvPath.setText(parent)
            },
            "不是",
            {
                toast("请自行设置录音地址")
            }
        )
    }

    override fun onBindViewClick() {
        setOnclickNoRepeat(
            mBind.rlCallInfo,
            mBind.tvSoundRecording,
            mBind.rlSim1,
            mBind.rlSim2,
            mBind.rlPath,
            mBind.tvOverclock,
            mBind.checkbox,
            mBind.tvUpload,
            mBind.swOpenRecord
        ) {
            when (it) {
                mBind.rlCallInfo -> {
                    try {
                        // The file is read again at click time rather than reusing initView's
                        // count; a null list means no dialog and no upload.
                        val list = TextFileTools.readCallInfoTextList(NetUrl.call_info)
                        if (list != null) {
                            uploadLoadingDialog?.let { dialog ->
                                if (!dialog.isShowing) {
                                    dialog.show()
                                }
                            }
                            Log.i("TAG", "通话记录：测试时间:" + gson.toJson(list))
                            mViewModel.upload(NetUrl.call_info, { progress ->
                                Log.i("TAG", "onResult: progress" + progress)
                            }, { dataStr ->
                                var list = ArrayList<String>()
                                // On success the file is overwritten with an empty JSON array, so
                                // the next count shows 0.
                                TextFileTools.writeTextFile(NetUrl.call_info, gson.toJson(list))
                                toast("同步成功")
                                mBind.tvCallInfo.setText("已同步")
                                uploadLoadingDialog?.dismiss()
                            }, { error ->
                                Log.i("TAG", "onResult:error " + error)
                                toast("同步失败")
                                uploadLoadingDialog?.dismiss()
                            })
                        }
                    } catch (e: Exception) {
                        // Closes the dialog when reading or starting the upload throws.
                        uploadLoadingDialog?.dismiss()
                    }
                }
                mBind.tvSoundRecording -> {
                    PhoneRecordUtils.openRecordSetting(this)
                }
                mBind.rlSim1 -> {
                    // The choice depends on the shown text, so it must match the "未绑定" literal set
                    // in the userInfoData observer.
                    if (mBind.tvSim1Num.text.toString() == "未绑定") {
                        val bundle = Bundle()
                        bundle.putInt("from", 1)
                        toStartActivity(CrmAddSimNumActivity::class.java, bundle)
                    } else {
                        showEditDialog(1)
                    }
                }
                mBind.rlSim2 -> {
                    if (mBind.tvSim2Num.text.toString() == "未绑定") {
                        val bundle = Bundle()
                        bundle.putInt("from", 2)
                        toStartActivity(CrmAddSimNumActivity::class.java, bundle)
                    } else {
                        showEditDialog(2)
                    }
                }
                // These views are registered for clicks but do nothing.
                mBind.rlPath, mBind.tvOverclock, mBind.checkbox -> {

                }
                mBind.tvUpload -> {
                    toStartActivity(CrmUploadRecordActivity::class.java)
                }
                mBind.swOpenRecord -> {
                    // A Switch has already toggled when its click fires, so checked means the user
                    // is turning recording on. Turning it on stores nothing yet; true is written
                    // only once the fileListData observer finds a file. Turning it off clears the
                    // flag right away.
                    if (mBind.swOpenRecord.isChecked()) {

                        uploadLoadingDialog?.let { dialog ->
                            if (!dialog.isShowing) {
                                dialog.show()
                            }
                        }
                        val record = RecordUtil.getSystemRecord()
                        // With no system recording folder there is nothing to scan, so the switch
                        // is reset and the tip dialog is shown.
                        if (record.isNullOrEmpty()) {
                            uploadLoadingDialog?.dismiss()
                            mBind.swOpenRecord.isChecked = false
                            showContentDialog()
                        } else {
                            mViewModel.getRrcordFileList()
                        }
                    } else {
                        SPLoginUtil.put("open_record", false)
                    }
                }
            }
        }
    }

    /**
     * itemPos is 1 or 2. Row 0 opens the add screen to change the number; row 1 sends both flags,
     * for example itemPos 2 gives default_phone "0" and default_phone2 "1". The outcome arrives
     * through defaultPhoneData.
     */
    private fun showEditDialog(itemPos: Int) {
        val dialog = MyBottomSheetDialog(this, com.dortezo.linphonelibrary.R.style.BottomSheetDialog, settingList)
        dialog.show()
        dialog.setOnItemClickListener(object : MyBottomSheetDialog.OnItemClickListener {
            override fun onItemClick(view: View, pos: Int) {
                when (pos) {
                    0 -> {
                        var bundle = Bundle()
                        bundle.putInt("from", itemPos)
                        toStartActivity(CrmAddSimNumActivity::class.java, bundle)
                    }
                    1 -> {//设为默认
                        var map = mutableMapOf<String, String>()
                        if (itemPos == 1) {
                            map.put("default_phone", "1")
                            map.put("default_phone2", "0")
                        } else {
                            map.put("default_phone", "0")
                            map.put("default_phone2", "1")
                        }
                        mViewModel.setDefaultPhone(map)
                    }
                }

                // Any row, even one outside 0 and 1, closes the sheet.
                dialog.dismiss()
            }

            override fun onCanelClick() {
                dialog.dismiss()
            }
        })
    }

    /**
     * The order must match the pos values handled in onItemClick: 0 edits the number, 1 sets the
     * default.
     */
    private val settingList = mutableListOf("修改手机号", "设置为默认")


    /**
     * The dialog is built on currentActivity rather than this and is launched in viewModelScope.
     * It cannot be closed by back, only by its two buttons.
     */
    fun showContentDialog() {
        mViewModel.viewModelScope.launch {
            currentActivity?.let {
                val dialog = OpenRecordTipDialog(it)
                dialog.setOnSureListener { view ->
                    PhoneRecordUtils.openRecordSetting(currentActivity!!)
                    dialog.dismiss()
                }
                dialog.setOnCanlceListener {
                    dialog.dismiss()
                }
                dialog.setCancelable(false)
                dialog.setTile("提示")
                dialog.setCancelText("取消")
                dialog.setOklText("去开启")
                dialog.show()
            }
        }
    }

    /**
     * A single shared loading dialog; it stays null until showUploadDialog runs and is skipped
     * while the activity is finishing.
     */
    private var uploadLoadingDialog: Dialog? = null
    private fun showUploadDialog() {
        if (!isFinishing) {
            uploadLoadingDialog = Dialog(this, me.hgj.mvvmhelper.R.style.loadingDialogTheme)
            // Back can close it but an outside touch cannot; the cancel listener adds nothing, so
            // cancelling only hides the dialog.
            uploadLoadingDialog!!.setCancelable(true)
            uploadLoadingDialog!!.setCanceledOnTouchOutside(false)
            val dialogView: View = LayoutInflater.from(applicationContext).inflate(
                me.hgj.mvvmhelper.R.layout.layout_loading_view, null
            )
            val txt_middle_text =
                dialogView.findViewById<View>(me.hgj.mvvmhelper.R.id.loading_tips) as TextView
            txt_middle_text.text = "加载中，请稍后..."
            uploadLoadingDialog!!.setContentView(dialogView)
            uploadLoadingDialog!!.setOnCancelListener {

            }

        }
    }
}
