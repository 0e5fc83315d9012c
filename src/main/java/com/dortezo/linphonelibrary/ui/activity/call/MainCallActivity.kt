/*
 * Hosts the call screen. It takes the current call from LinphoneManager and reads the intent
 * extras type, phone and call_source. From those it puts an incoming, outgoing or in-call voice
 * fragment into frameLayout. Both initView and onNewIntent follow the same order: fetch the call,
 * showCall, then getPhoneCity, whose view-model result is reformatted and reposted on
 * LiveDataEvent.phoneCityInfoEvent. The activity finishes on closeUIEvent, on resume when the call
 * state's integer is 19, for type 0 in auto mode, or when minimized with overlay permission.
 */
package com.dortezo.linphonelibrary.ui.activity.call

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastParams
import com.hjq.toast.Toaster
import com.hjq.toast.style.WhiteToastStyle
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.app.ext.CommonInfo
import com.dortezo.linphonelibrary.app.ext.LiveDataEvent
import com.dortezo.linphonelibrary.app.util.FastClickUtils
import com.dortezo.linphonelibrary.core.LinphoneManager
import com.dortezo.linphonelibrary.databinding.ActivityMainCallBinding
import com.dortezo.linphonelibrary.viewmodel.CrmUserViewModel
import com.dralerix.crm.app.base.BaseActivity
import com.dralerix.linjiemidu.ui.activity.call.CallVoiceFragment
import me.hgj.mvvmhelper.ext.setOnclick
import org.linphone.core.Call

class MainCallActivity : BaseActivity<CrmUserViewModel, ActivityMainCallBinding>() {

    /**
     * Holds the fragment most recently placed into frameLayout by showCall.
     */
    private var lastFragment: Fragment? = null

    /**
     * Refreshed from the LinphoneManager singleton on every intent; showCall dereferences it with
     * !! for types 1 to 3, so a null call there throws.
     */
    var call: Call? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //更改状态栏字体颜色
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        getIntentInfo()
        // A longSignStatus of 1 hides the back button, removing the only on-screen way to minimize
        // the call.
        if (CommonInfo.longSignStatus == 1) {
            mBind.imgBack.visibility = View.GONE
        }
        //监听关闭页面
        LiveDataEvent.closeUIEvent.observe(this) {
            Log.i("TAG", "closeUIEvent   11111111: ")
            finish()
        }

        // Example: province "广东省", city "深圳", isp "中国移动" gives "广东深圳  移动"; province "北京市" stripped
        // to "北京" equals city "北京" and gives "北京  移动", avoiding a doubled name.
        mViewModel.phoneCityInfoData.observe(this) {
            if (it != null) {
                val provice = it.provice
                if (!provice.isNullOrEmpty()) {
                    val replace1 = provice.replace("省", "")
                    val replace2 = replace1.replace("市", "")
                    val isp = it.isp
                    // A null isp leaves the carrier part empty, so the text ends with two spaces.
                    val replace3 = isp?.replace("中国", "") ?: ""
                    if (replace2 == it.city_county_simple) {
                        LiveDataEvent.phoneCityInfoEvent.postValue(it.city_county_simple + "  " + replace3)
                    } else {
                        LiveDataEvent.phoneCityInfoEvent.postValue(replace2 + it.city_county_simple + "  " + replace3)
                    }

                    // Skips the default below, so "未知" is posted only for null data or an empty
                    // province.
                    return@observe
                }
            }
            //默认值
            LiveDataEvent.phoneCityInfoEvent.postValue("未知")


        }


    }

    override fun onResume() {
        super.onResume()
        //判断状态如果是挂断则关闭本页面
        if (null != call) {
            // Compares the raw integer of the state of the call captured at the last intent,
            // checked each time the screen returns to the foreground.
            if (call!!.state.toInt() == 19) {
                Log.i("11111111", "onResume: " + call!!.state.toInt())
                finish()
            }
        }
    }

    override fun onRequestSuccess() {
    }

    override fun showToolBar(): Boolean = false

    private fun getIntentInfo() {
        call = LinphoneManager.getInstance(this@MainCallActivity).call//获取通话
        // With type 0, showCall adds no fragment and getPhoneCity skips the city lookup.
        val type = intent.getIntExtra("type", 0)//返回1：没有就是0 ，2 就是呼出 3就是正在通话
        val fromType = intent.getIntExtra("call_source", 0)//通话来源
        val phone = intent.getStringExtra("phone")   //获取手机号
        val callSource = intent.getIntExtra("callSource", 0)
        // A missing phone extra makes this throw before any fragment is shown.
        showCall(type, phone!!, fromType)
        getPhoneCity(type, phone)
    }

    fun getCityInfo(phone: String) {
        mViewModel.getCallCityInfo(phone)
    }


    /**
     * Reads extras from the passed intent, which Activity.onNewIntent does not store as
     * getIntent(), then repeats the initView flow so a reused activity can switch fragments.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Log.i("TAG", "11111111: ")
        if (intent != null) {
            call = LinphoneManager.getInstance(this@MainCallActivity).call//获取通话
            val type = intent.getIntExtra("type", 0)//返回1：没有就是0 ，2 就是呼出 3就是正在通话
            val fromType = intent.getIntExtra("call_source", 0) //通话来源
            val phone = intent.getStringExtra("phone")   //获取手机号
            val callSource = intent.getIntExtra("callSource", 0)

            showCall(type, phone!!, fromType)
            getPhoneCity(type, phone)

        }
    }


    private fun getPhoneCity(type: Int, phone: String) {
        if (type != 0) {
            mViewModel.getCallCityInfo(phone)
        }
    }

    /**
     * Each branch replaces whatever fragment is in frameLayout; commitAllowingStateLoss lets the
     * swap run even after state was saved, for example from onNewIntent while in the background.
     */
    private fun showCall(type: Int, number: String = "", callSource: Int = 0) {
        when (type) {
            0 -> {
                if (CommonInfo.CURRENT_AUTO_STATUS == 1) {
                    //当前为自动模式 主动关闭连接
                    CommonInfo.CURRENT_AUTO_STATUS = 0
                    finish()
                }
            }

            1 -> {
                lastFragment = CallIncomingFragment.newInstance(number, false, this.call!!)
                supportFragmentManager.beginTransaction()
                    .replace(R.id.frameLayout, lastFragment!!)
                    .commitAllowingStateLoss()
            }
            2 -> {
                lastFragment = CallOutgoingFragment.newInstance(number, false, this.call!!)
                supportFragmentManager.beginTransaction()
                    .replace(R.id.frameLayout, lastFragment!!)
                    .commitAllowingStateLoss()
            }
            3 -> {
                lastFragment = CallVoiceFragment.newInstance(number, this.call!!, callSource)
                supportFragmentManager.beginTransaction()
                    .replace(R.id.frameLayout, lastFragment!!)
                    .commitAllowingStateLoss()
            }
        }
    }

    override fun onBindViewClick() {
        setOnclick(mBind.tvCallLog, mBind.imgBack) {

            when (it) {
                mBind.tvCallLog ->{
                    val bundle = Bundle()
                    bundle.putInt("from", 1)
                }
                mBind.imgBack ->{
                    //点击缩小通话页面
                    if (FastClickUtils.validClick(1500)) {
                        openWinPermission()
                    }
                }

            }

        }

    }

    /**
     * Consuming the back key means the screen closes only through imgBack or the finish paths
     * above.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun getCustomerInfo(map: MutableMap<String, Any>) {

    }

    fun getInputFollowContent(map: MutableMap<String, Any>) {

    }

    private fun openWinPermission() {
        if (XXPermissions.isGranted(application, "android.permission.SYSTEM_ALERT_WINDOW")) {
            // Setting value posts synchronously on the main thread, so observers see the minimize
            // signal before finish tears this activity down.
            LiveDataEvent.smallCallingEvent.value = ""
            finish()
        } else {
            // Without overlay permission the activity stays open and only this toast appears.
            showWhiteToast("请先打开悬浮窗权限")
        }
    }

    fun showWhiteToast(showMsg: String) {
        val params = ToastParams()
        params.text = showMsg
        params.style = WhiteToastStyle()
        Toaster.show(params)
    }


}
