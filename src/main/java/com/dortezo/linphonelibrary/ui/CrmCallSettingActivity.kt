/*
 * Loads the current user's profile through the view model, then copies its settings into the
 * shared CommonInfo globals and fills a plan list, a callback list and a caller label. initView
 * wires both RecyclerViews and requests the user info. onRequestSuccess registers the observer
 * that handles each result, and it fetches again whenever updateUserInfoEvent fires. Every
 * emission runs baseInfoShow before backCallInfoShow, because the latter compares entries against
 * the CURRENT_CALL_TYPE that the former sets. Row taps open other screens, by router path or by
 * class.
 */
package com.dortezo.linphonelibrary.ui

import android.os.Bundle
import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.dortezo.linphonelibrary.adapter.UserMealAdapter
import com.dortezo.linphonelibrary.app.ext.CommonInfo
import com.dortezo.linphonelibrary.app.ext.LiveDataEvent
import com.dortezo.linphonelibrary.app.ext.initBack
import com.dortezo.linphonelibrary.data.model.CallBackInfoBean
import com.dortezo.linphonelibrary.data.model.UserInfoBean
import com.dortezo.linphonelibrary.databinding.FragmentCrmCallSettingBinding
import com.dortezo.linphonelibrary.ui.activity.CrmSimSettingActivity
import com.dortezo.linphonelibrary.viewmodel.CrmUserViewModel
import com.dralerix.crm.app.base.BaseActivity
import com.dralerix.crm.crmui.adapter.CallBackInfoAdapter
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.hgj.mvvmhelper.ext.toStartActivity
import me.hgj.mvvmhelper.ext.vertical

class CrmCallSettingActivity : BaseActivity<CrmUserViewModel, FragmentCrmCallSettingBinding>() {


    private val mealAdapter: UserMealAdapter by lazy { UserMealAdapter() }
    private val backCallAdapter: CallBackInfoAdapter by lazy { CallBackInfoAdapter() }
    /**
     * Cleared and refilled on every emission, and the same instance is handed to backCallAdapter.
     */
    var callBackInfoList: MutableList<CallBackInfoBean> = ArrayList()
    var userDetailInfo: UserInfoBean? = null

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("外呼配置") {
            finish()
        }

        mBind.rvMeal.apply {
            divider {
                vertical()
            }
            adapter = mealAdapter
        }
        mBind.rvBackCall.apply {
            divider {
                vertical()
            }
            adapter = backCallAdapter
        }
        // The result arrives through the userInfoData observer registered in onRequestSuccess.
        mViewModel.getUserInfo()
    }

    override fun onRequestSuccess() {
        // Each emission is republished to authInfoEvent and kept in userDetailInfo before the
        // three show methods run in order.
        mViewModel.userInfoData.observe(this) {
            LiveDataEvent.authInfoEvent.value = it
            userDetailInfo = it
            baseInfoShow(it)
            durationInfoShow(it)
            backCallInfoShow(it)
        }
        // A fresh fetch here flows back through the observer above, so the globals and both lists
        // are rebuilt from the new data.
        LiveDataEvent.updateUserInfoEvent.observe(this) {
            Log.i("TAG", "更新用户信息: ")
            mViewModel.getUserInfo()
        }
    }

    private fun baseInfoShow(it: UserInfoBean?) {
        // Requires the user, its exten and call_type to be non-null, otherwise a
        // NullPointerException is thrown before any other global is touched.
        CommonInfo.CURRENT_CALL_TYPE = it?.exten?.call_type!!
        CommonInfo.USER_ID = it.user_id
        // Reset to 0 first so a later emission without those roles lowers the flag again; any role
        // id of 9, 10 or 11 sets it to 1.
        CommonInfo.IS_COMPANY_SUPER = 0
        it.role_ids?.forEach {
            when(it) {
                9, 10, 11 -> {
                    CommonInfo.IS_COMPANY_SUPER = 1
                }
            }
        }
        if (it.default_phone == "1") {
            CommonInfo.CURRENT_BIND_PHONE = it.physical_phone
            CommonInfo.CURRENT_BIND_CODE = "1"
        }
        // Checked after default_phone, so when both flags are "1" the second phone wins and
        // CURRENT_BIND_CODE ends as "2".
        if (it.default_phone2 == "1") {
            CommonInfo.CURRENT_BIND_PHONE = it.physical_phone2
            CommonInfo.CURRENT_BIND_CODE = "2"
        }
        // Each setting only overwrites its global when present; missing settings keep the value
        // from an earlier emission. A present setting whose checked or value is null throws
        // through the non-null assertions.
        it.company_setting?.let {
            it.data_desensitization?.checked?.let {
                CommonInfo.HIDE_PHONE_DATA = it
            }
            it.long_sign_hangup_key_action?.let {
                // Replaces the contents rather than appending, so repeated emissions do not
                // accumulate entries.
                CommonInfo.signValueList.clear()
                CommonInfo.signValueList.addAll(it.value!!)
            }
            it.out_call_long_sign?.let {
                CommonInfo.longSignMode = it.checked!!
            }
            it.seats_rest?.let {
                // Parsed with toInt, so non-numeric text throws NumberFormatException.
                CommonInfo.seats_rest = it.value!!.toInt()
            }
            it.b_map?.let {
                CommonInfo.mapChecked = it.checked!!
            }
            it.is_alert?.let {
                CommonInfo.IS_ALERT = it.checked!!
            }
            it.ai_zhujiao?.let {
                CommonInfo.AIShow = it.checked!!
            }
        }
    }

    private fun durationInfoShow(it: UserInfoBean?) {
        mealAdapter.setList(it?.user_meal_list)
    }

    private fun backCallInfoShow(it: UserInfoBean?) {
        callBackInfoList.clear()
        if (it?.call_back_info != null && it.call_back_info.isNotEmpty()) {
            callBackInfoList.addAll(it.call_back_info)
        }
        backCallAdapter.setList(callBackInfoList)
        // If several entries share the current call type, the last one wins; if none match,
        // CURRENT_BACK_CALL_NUM keeps its earlier value.
        for (bean in callBackInfoList) {
            if (bean.type == CommonInfo.CURRENT_CALL_TYPE) {
                CommonInfo.CURRENT_BACK_CALL_NUM = if (bean.phone.isNullOrEmpty()) "" else bean.phone
            }
        }
        // For name "A" and phone "123", the label becomes "A：123". An empty name falls back to the
        // fixed placeholder, and an empty phone shows the name alone.
        val s = if (it?.exten?.caller_set_name.isNullOrEmpty()) "未分配" else it?.exten?.caller_set_name
        CommonInfo.SIP_CALLER_SET_PHONE = it?.exten?.caller_set_phone ?: ""
        mBind.tvPhone.text = if (it?.exten?.caller_set_phone.isNullOrEmpty()) s else s + "：" + it?.exten?.caller_set_phone
    }

    override fun onBindViewClick() {
        // One handler serves all five views and dispatches on the identity of the clicked view.
        setOnclickNoRepeat(
            mBind.llSetting,
            mBind.llSIM,
            mBind.llHelp,
            mBind.tvStatus,
            mBind.llActivation
        ) {
            when (it) {
                mBind.llSetting -> {
                    // ARouter resolves the target by this path string, so the destination must be
                    // registered under exactly that path.
                    ARouter.getInstance()
                        .build("/com/dortezo/linphonelibrary/ui/activity/CrmSettingActivity")
                        .navigation()
                }
                mBind.llSIM -> {
                    toStartActivity(CrmSimSettingActivity::class.java)
                }
                mBind.llActivation -> {
                    ARouter.getInstance()
                        .build("/crmui/activity/mine/CrmOpenAccountHelpActivity")
                        .navigation()
                }
                mBind.llHelp -> {
                    ARouter.getInstance().build("/crmui/activity/mine/CrmHelpActivity").navigation()
                }
                mBind.tvStatus -> {
                    ARouter.getInstance().build("/crmui/activity/mine/CrmIntelligentActivity").navigation()
                }
            }
        }
    }

    override fun showToolBar(): Boolean = true

}
