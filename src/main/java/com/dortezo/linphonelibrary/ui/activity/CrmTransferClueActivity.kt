/*
 * Lets the user pick a new owner for a lead and submit the transfer. The lead id comes from the
 * launching intent. Tapping the content field opens a personnel picker for a result, and
 * onActivityResult writes the chosen names into the field and the ids into owner_user_id. The
 * toolbar save action sends these through the view model. When clueTransferData emits, the
 * activity raises clueTransferSuccessEvent and closes.
 */
package com.dortezo.linphonelibrary.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.dortezo.linphonelibrary.app.ext.LiveDataEvent
import com.dortezo.linphonelibrary.app.ext.initBack
import com.dortezo.linphonelibrary.data.model.TempBean
import com.dortezo.linphonelibrary.databinding.ActivityCrmTransferClueBinding
import com.dortezo.linphonelibrary.viewmodel.CrmCreateClueModel
import com.dralerix.crm.app.base.BaseActivity
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.hgj.mvvmhelper.ext.toast

class CrmTransferClueActivity : BaseActivity<CrmCreateClueModel, ActivityCrmTransferClueBinding>() {
    /**
     * 设置是谁
     */
    private var owner_user_id: String = (-1).toString()
    /**
     * Filled from the "leads_id" intent extra in initView and sent as the single element of a
     * list.
     */
    private var leads_id: String =  ""
    override fun initView(savedInstanceState: Bundle?) {
        leads_id = intent.getStringExtra("leads_id").toString()
        mToolbar.initBack("转移负责人") {
            finish()
        }
        mToolbar.rightTextView.text = "保存"
        mToolbar.rightTextView.visibility = View.VISIBLE
        mToolbar.rightTextView.setOnClickListener {
            // "-1" is the starting value, so saving is refused until a picker result has replaced
            // it.
            if (owner_user_id == "-1") {
                toast("请选择要变更的负责人")
                return@setOnClickListener
            }

            val  dataMap = mutableMapOf<String, Any>()
            // Wrapped in a list even though only one lead is transferred here.
            dataMap["leads_id"] = mutableListOf(leads_id)
            dataMap["owner_user_id"] = this.owner_user_id//转移负责人
            dataMap["is_remove"] = 2//是否移除
            dataMap["type"] = 2

            mViewModel.getClueTransfer(dataMap)
        }
    }

    override fun onRequestSuccess() {
        super.onRequestSuccess()
        // The success toast, event flag and finish all run inside this observer, so they happen
        // only once clueTransferData emits.
        mViewModel.clueTransferData.observe(this) { data ->
            toast("转移成功")
            // Sets the shared event to true so its observers learn that a transfer finished.
            LiveDataEvent.clueTransferSuccessEvent.value = true
            finish()
        }
    }


    override fun onBindViewClick() {
        setOnclickNoRepeat(mBind.edContent) {
            when (it) {
                mBind.edContent -> {
                    // Request code 100002 must match the branch in onActivityResult that reads the
                    // picked users.
                    ARouter.getInstance()
                        .build("/crmui/activity/CrmPersonnelManageActivity")
                        .navigation(
                            this,
                            100002
                        )
                }

            }
        }
    }

    /**
     * 选择负责人返回回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            100002 -> {
                // A picker closed without returning data leaves the field and owner_user_id
                // unchanged.
                if (data == null) return
                val userList = data.getParcelableArrayListExtra<TempBean>("userInfoList")

                var userNameStr = ""
                var userIdStr = ""

                // Joins entries with commas and leaves none after the last one, so users named A
                // and B with ids 5 and 7 give "A,B" and "5,7".
                userList?.forEachIndexed { index, crmUserDetailResultBeanBean ->
                    userNameStr += if (index == userList.size - 1) {
                        userList[index].name.toString()
                    } else {
                        "${userList[index].name},"
                    }
                    userIdStr += if (index == userList.size - 1) {
                        userList[index].id.toString()
                    } else {
                        "${userList[index].id},"
                    }
                }

                mBind.edContent.setText(userNameStr)
                // Replacing the "-1" value is what lets the save action go ahead.
                this.owner_user_id = userIdStr//负责人
            }
        }
    }
}
