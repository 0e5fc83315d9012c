/*
 * Binds a phone number to SIM slot 1 or 2 for the current user, verified by an SMS code. The slot
 * comes from the launching intent's from extra and picks the input hint. The get-code button sends
 * the number through CrmUserViewModel.sendCode and starts a 60-step lockout. The confirm button
 * sends the full binding map through simBindPhone. When binding succeeds, bindPhoneSuccessEvent is
 * set to true and the screen closes.
 */
package com.dortezo.linphonelibrary.ui.activity

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.dortezo.linphonelibrary.app.ext.CommonInfo
import com.dortezo.linphonelibrary.app.ext.LiveDataEvent
import com.dortezo.linphonelibrary.app.util.FastClickUtils
import com.dortezo.linphonelibrary.app.ext.initBack
import com.dortezo.linphonelibrary.databinding.ActivityCrmAddSimNumBinding
import com.dortezo.linphonelibrary.viewmodel.CrmUserViewModel
import com.dralerix.crm.app.base.BaseActivity
import me.hgj.mvvmhelper.ext.countDownCoroutines
import me.hgj.mvvmhelper.ext.setOnclick
import me.hgj.mvvmhelper.ext.toast

class CrmAddSimNumActivity : BaseActivity<CrmUserViewModel, ActivityCrmAddSimNumBinding>() {

    /**
     * Sent as card_slot. Any value other than 1 gets the SIM2 hint but is passed on unchanged, and
     * a missing extra defaults to 1.
     */
    var currentSim = 1
    override fun initView(savedInstanceState: Bundle?) {

        currentSim = intent.getIntExtra("from", 1)

        //初始化 toolbar
        mToolbar.initBack("SIM卡设置") {
            finish()
        }
        val phoneString = if (currentSim == 1) "请输入SIM1的手机号" else "请输入SIM2的手机号"

        mBind.loginPhone.hint = phoneString

    }


    override fun onBindViewClick() {
        mBind.apply {
            setOnclick(loginBtn, tvGetCode) {
                when (it) {
                    loginBtn -> {


                        // When FastClickUtils.validClick returns false the tap is dropped, so a
                        // quick double press cannot submit the binding twice.
                        if (!FastClickUtils.validClick()) {
                            return@setOnclick
                        }

                        val phone = loginPhone.text.toString().trim()
                        val code = loginPwd.text.toString().trim()


                        // Phone is checked before code, so with both fields empty only the phone
                        // prompt appears and nothing is sent.
                        when {
                            phone.isEmpty() -> {
                                toast("请输入手机号")
                                return@setOnclick
                            }

                            code.isEmpty() -> {
                                toast("请输入验证码")
                                return@setOnclick
                            }
                        }

                        //0不 1是
                        val isDefault = if (mBind.defStatus.isChecked) 1 else 0
                        //添加
                        val parms: MutableMap<String, Any> =
                            mutableMapOf<String, Any>().apply {
                                // The same entered number fills both physical_phone and phone.
                                this["physical_phone"] =phone
                                this["phone"] = phone
                                this["card_slot"] = currentSim
                                this["captcha_code"] = code
                                this["default_phone"] = isDefault
                                this["user_id"] = CommonInfo.USER_ID
                            }
                        mViewModel.simBindPhone(parms)

                    }
                    tvGetCode -> {
                        if (!FastClickUtils.validClick()) {
                            return@setOnclick
                        }
                        val phone = loginPhone.text.toString().trim()
                        if (phone.isEmpty()) {
                            toast("请输入手机号")
                            return@setOnclick
                        }

                        val map0 = mutableMapOf<String, String>(
                            "phone" to phone
                        )
                        mViewModel.sendCode(map0)
                        // The countdown starts as soon as the code request is issued, not after it
                        // succeeds. It runs in viewModelScope, so it is cancelled along with the
                        // view model. While it runs the button cannot be clicked and shows the
                        // remaining count. onFinish must restore clickability, or a new code could
                        // never be requested.
                        countDownCoroutines(
                            60,
                            onTick = { it1 ->
                                tvGetCode.text = "${it1}s后重发"
                                tvGetCode.isClickable = false
                            },
                            onFinish = { //                    这里记得一定要改回来，不然不会重新执行
                                tvGetCode.text = "发送验证码"
                                tvGetCode.isClickable = true
                            },
                            mViewModel.viewModelScope
                        )

                    }
                }
            }


        }
    }

    /**
     * Observers are registered here rather than in initView, and each sendCodeData emission shows
     * the sent toast.
     */
    override fun onRequestSuccess() {
        mViewModel.sendCodeData.observe(this) {
            toast("发送成功")
        }

        mViewModel.bingPhoneData.observe(this) {
            toast("绑定成功")
            // The shared flag is set before finish so that anything observing
            // bindPhoneSuccessEvent receives it as this screen closes.
            LiveDataEvent.bindPhoneSuccessEvent.value =true
            finish()
        }

    }
}
