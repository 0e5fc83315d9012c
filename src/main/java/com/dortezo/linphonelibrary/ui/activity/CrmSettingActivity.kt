/*
 * Settings screen with two switches whose states are saved in SPLoginUtil under clue_auto_call and
 * follow_window_show. Both default to false.
 */
package com.dortezo.linphonelibrary.ui.activity

import android.os.Bundle
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.app.ext.initBack
import com.dortezo.linphonelibrary.app.util.SPLoginUtil
import com.dortezo.linphonelibrary.databinding.ActivityCrmSettingBinding
import com.dortezo.linphonelibrary.viewmodel.CrmUserViewModel
import com.dralerix.crm.app.base.BaseActivity

/**
 * 系统设置
 */
class CrmSettingActivity : BaseActivity<CrmUserViewModel, ActivityCrmSettingBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("设置"){
            finish()
        }
        mToolbar.setBackgroundColor(getColor(R.color.crm_white))
        // The listeners are attached before the stored values are applied. Restoring a true value
        // therefore fires the listener, which writes the same value back.
        mBind.swClueAutoCall.setOnCheckedChangeListener { buttonView, isChecked ->
            SPLoginUtil.put("clue_auto_call",isChecked)
        }
        mBind.swFollowWindow.setOnCheckedChangeListener { buttonView, isChecked ->
            SPLoginUtil.put("follow_window_show",isChecked)
        }
        var follow =SPLoginUtil.get("follow_window_show",false) as Boolean
        var auto =SPLoginUtil.get("clue_auto_call",false) as Boolean
        mBind.swClueAutoCall.isChecked= auto
        mBind.swFollowWindow.isChecked= follow

    }

    override fun onRequestSuccess() {

    }
}
