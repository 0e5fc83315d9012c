/*
 * Drives the voice-call screen for a call in progress, showing the masked remote number, a running
 * call timer, mic and speaker toggles, a DTMF keypad and an optional customer-info panel.
 * newInstance stores its values in companion-object statics that onViewCreated reads later, so it
 * must run before the view is created. When CommonInfo.longSignStatus is 1, the screen starts in a
 * waiting state and is filled later by the longSignPhone event. That event also requests customer
 * fields, which come back through MainCallActivity's customerInfoData into the list adapter. Audio
 * state and DTMF go through LinphoneManager, and hang-up either sends a configured DTMF sequence
 * or terminates the call.
 */
package com.dralerix.linjiemidu.ui.activity.call

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.os.Vibrator
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.hjq.toast.ToastParams
import com.hjq.toast.Toaster
import com.hjq.toast.style.WhiteToastStyle
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.adapter.ShowCustomerAdapter
import com.dortezo.linphonelibrary.app.ext.CommonInfo
import com.dortezo.linphonelibrary.app.ext.LiveDataEvent
import com.dortezo.linphonelibrary.app.util.CopyUtil
import com.dortezo.linphonelibrary.app.util.FastClickUtils
import com.dortezo.linphonelibrary.app.util.HidePhoneUtils
import com.dortezo.linphonelibrary.core.LinphoneManager
import com.dortezo.linphonelibrary.data.model.ShowCustomerBean
import com.dortezo.linphonelibrary.databinding.CallVoiceFragmentBinding
import com.dortezo.linphonelibrary.ui.KeyboardActivity
import com.dortezo.linphonelibrary.ui.activity.CrmNotesCallActivity
import com.dortezo.linphonelibrary.ui.activity.call.MainCallActivity
import com.dortezo.linphonelibrary.utils.AnimationUtil
import com.dralerix.crm.app.ext.PhoneDataExt
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.toStartActivity
import me.hgj.mvvmhelper.ext.vertical
import org.linphone.core.Call

class CallVoiceFragment : Fragment(), View.OnClickListener {

    /**
     * These fields are static and shared by every instance, so each newInstance call overwrites
     * the values any live fragment reads, and the longSignPhone handler also overwrites number.
     */
    companion object {
        var number: String = ""
        var currentCall: Call? = null
        /**
         * A value of 1 makes onViewCreated resume the timer from the current call's elapsed
         * duration instead of its default base.
         */
        var call_source = 0
        fun newInstance(string: String, call: Call, callSource: Int): Fragment {
            number = string
            currentCall = call
            call_source = callSource
            return CallVoiceFragment()
        }
    }

    private lateinit var binding: CallVoiceFragmentBinding
    private var vibrator: Vibrator? = null


    /**
     * The adapter is created on first access, when onViewCreated attaches it to the list, and
     * customerInfoData later fills it.
     */
    private val mAdapter: ShowCustomerAdapter by lazy { ShowCustomerAdapter() }

    /**
     * This is filled from PhoneDataExt only outside the waiting state, so otherwise it stays empty
     * when passed as the "id" extra to the notes screen.
     */
    var leads_id = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CallVoiceFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The vibrator is used only by vibrateInfo, which runs on every keypad press.
        vibrator = requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        binding.reclerview1.apply {
            vertical().divider {
            }.adapter = mAdapter
        }
        // In the waiting state, the number and hang-up controls stay hidden until a longSignPhone
        // event fills the screen.
        if (CommonInfo.longSignStatus == 1) {
            binding.number.text = "等待来电"
            binding.imgCopy.visibility = View.GONE
            binding.imgHangUp.visibility = View.INVISIBLE
            binding.hangUp.visibility = View.INVISIBLE
        } else {
            binding.imgHangUp.visibility = View.VISIBLE
            binding.hangUp.visibility = View.VISIBLE
            binding.number.text = HidePhoneUtils.getInstance().HidePhone(number)
            binding.imgCopy.visibility = View.GONE
            val name = PhoneDataExt.getInstance().currentName
            leads_id = PhoneDataExt.getInstance().leads_id
            if (name.isNullOrEmpty()) {
                binding.name.text = ""
            } else {
                binding.name.text = name
            }
            Log.i("线索名称", "onViewCreated: ${PhoneDataExt.getInstance().currentName}")
            // INVISIBLE rather than GONE keeps the notes button's layout space when the call
            // source is "js".
            if (CommonInfo.CALL_SOURCE == "js") {
                binding.llNotes.visibility = View.INVISIBLE
            } else {
                binding.llNotes.visibility = View.VISIBLE
            }

        }
        if (call_source == 1) {
            val call = LinphoneManager.getInstance(requireContext()).call
            call?.let {
                val diff = it.duration
                // Call duration is treated as seconds, so for a 75-second call the base becomes
                // now minus 75000 ms and the timer shows 01:15 at once.
                val timeBase: Long = SystemClock.elapsedRealtime() - (diff * 1000)
                binding.chronometer.base = timeBase
            }
        }
        // The timer starts in every case, so when call_source is not 1 or no call exists it keeps
        // the chronometer's default base.
        binding.chronometer.start()
        binding.micro.isSelected = LinphoneManager.getInstance(requireContext()).micEnabled()
        binding.speaker.isSelected = LinphoneManager.getInstance(requireContext()).speakerEnabled()


        binding.imgHangUp.setOnClickListener {
            hangUpPhone()
        }
        binding.micro.setOnClickListener {
            if (!FastClickUtils.validClick()) return@setOnClickListener
            // The new state comes from the engine's current mic state, not the button, so the
            // button cannot drift out of sync with the engine.
            val enableMic = !LinphoneManager.getInstance(requireContext()).micEnabled()
            LinphoneManager.getInstance(requireContext()).enableMic(enableMic)
            binding.micro.isSelected = enableMic
            Log.i("通话", "onViewCreated: $enableMic")
            if (enableMic) {
                binding.tvMicro.text = "麦克风已开"
            } else {
                binding.tvMicro.text = "麦克风已关"
            }
        }
        binding.speaker.setOnClickListener {
            if (!FastClickUtils.validClick()) return@setOnClickListener
            val enableSpeaker = !LinphoneManager.getInstance(requireContext()).speakerEnabled()
            binding.speaker.isSelected = enableSpeaker
            Log.i("通话", "onViewCreated: $enableSpeaker")
            LinphoneManager.getInstance(requireContext()).enableSpeaker(enableSpeaker)
            // The speaker change is also posted on enableSpeakerEvent2 so other observers learn of
            // it, and postValue delivers it asynchronously on the main thread.
            LiveDataEvent.enableSpeakerEvent2.postValue(enableSpeaker)
        }
        binding.llNotes.setOnClickListener {
            // The notes screen opens only for an 11-character number, and any other length ignores
            // the tap.
            if (number.length != 11) return@setOnClickListener
            val intent = Intent(requireActivity(), CrmNotesCallActivity::class.java)
            intent.putExtra("phone", number)
            intent.putExtra("source", "")
            intent.putExtra("id", leads_id)
            startActivity(intent)
        }
        // The hide animation is built once and reused, and its end listener sets the keypad to
        // GONE so the keypad stays visible while it slides out.
        val animation = AnimationUtil.moveToViewBottom()
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                binding.tableLayoutNum.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        binding.imgKeypad.setOnClickListener {
            // showInputNum runs before the visibility flip, so it sees the old state: a hidden
            // keypad swaps the number and name for the typed-digits field, and a shown keypad
            // swaps them back.
            showInputNum()
            if (binding.tableLayoutNum.visibility == View.GONE) {
                binding.tableLayoutNum.visibility = View.VISIBLE
                binding.tableLayoutNum.startAnimation(AnimationUtil.moveToViewLocation())
            } else {
                binding.tableLayoutNum.startAnimation(animation)
            }
        }
        binding.imgCopy.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("from", 1)
            toStartActivity(KeyboardActivity::class.java, bundle)
        }
        binding.btnCopy.setOnClickListener {
            // The masked form of the number is copied, not the raw number.
            CopyUtil.copyClicks(requireActivity(), HidePhoneUtils.getInstance().HidePhone(number))
        }
        binding.imgDel.setOnClickListener {
            binding.rlInfo.visibility = View.GONE
            binding.tvOpenInfo.visibility = View.GONE
        }
        binding.tvOpenInfo.setOnClickListener {
            if (binding.llContent.visibility == View.GONE) {
                binding.llContent.visibility = View.VISIBLE
                binding.tvOpenInfo.setImageDrawable(resources.getDrawable(R.mipmap.ic_close_info))
            } else {
                binding.llContent.visibility = View.GONE
                binding.tvOpenInfo.setImageDrawable(resources.getDrawable(R.mipmap.ic_open_info))
            }
        }
        //设置免提
        LiveDataEvent.enableSpeakerEvent.observe(viewLifecycleOwner) {
            // This observer is tied to this fragment's view lifecycle. isAdded guards
            // requireContext, which throws when the fragment is not attached.
            if (isAdded) {
                // The speaker state is re-read from the manager rather than taken from the event
                // value.
                val speakerEnabled = LinphoneManager.getInstance(requireContext()).speakerEnabled()
                binding.speaker.isSelected = speakerEnabled
            }
        }

        //获取归属地信息
        LiveDataEvent.phoneCityInfoEvent.observe(viewLifecycleOwner, Observer {
            // These observers are bound to this fragment's view, not to the activity's lifecycle.
            binding.tvCity.text = it
        })
        LiveDataEvent.longSignPhone.observe(viewLifecycleOwner, Observer {
            Log.i("获取信息成功", "onViewCreated: ")
            // The event map must contain "phone", or the !! throws. number is overwritten before
            // the type check, so copy and notes use the new number even for non-bridge events.
            val phone = it["phone"]!!
            val type = it["type"]
            val city = it["city"]
            number = phone
            // Only the type "bridge" fills the screen. Any other type, including a missing one,
            // resets the waiting text and city and shows a toast.
            if ("bridge" == type) {
                if (isAdded) {
                    if (CommonInfo.longSignStatus == 1) {
                        binding.number.text = HidePhoneUtils.getInstance().HidePhone(phone)
                        binding.tvCity.text = city
                        binding.inputNumber.text = ""
                        binding.number.visibility = View.VISIBLE
                        showCustomerDetail(it)
                        // showCustomerDetail has already called the activity's getCustomerInfo,
                        // and this second request goes straight to the view model, but only for a
                        // non-empty phone.
                        if (phone.isNotEmpty()) {
                            val map = mutableMapOf<String, String>()
                            map["call_type"] = "longsign"
                            map["phone"] = phone
                            (requireActivity() as MainCallActivity).mViewModel.getCustomerInfo(map)
                        }
                    }
                }
            } else {
                binding.number.text = "等待来电"
                binding.tvCity.text = "未知"
                showWhiteToast("已挂断")
            }
            // The timer restarts from zero on every longSignPhone event, whichever branch ran.
            binding.chronometer.stop()
            binding.chronometer.base = SystemClock.elapsedRealtime()
            binding.chronometer.start()
        })

        LiveDataEvent.toCustomerEvent.observe(viewLifecycleOwner, Observer {
            showWhiteToast(it)
        })
        (requireActivity() as MainCallActivity).mViewModel.customerInfoData.observe(viewLifecycleOwner
        ) {
            // The "name" and "phone" fields are left out of the list because tvName and tvPhone
            // already show them.
            val list = arrayListOf<ShowCustomerBean>()
            for (data in it) {
                if ((data.field != "name") && (data.field != "phone")) {
                    list.add(data)
                }
            }
            mAdapter.setList(list)
        }
        initClick()
    }

    fun showWhiteToast(showMsg: String) {
        val config = ToastParams()
        config.text = showMsg
        config.style = WhiteToastStyle()
        Toaster.show(config)
    }

    /**
     * CommonInfo.IS_ALERT decides whether the info panel appears, and the detail content always
     * starts collapsed.
     */
    private fun showCustomerDetail(it: Map<String, String>) {
        Log.i("TAG", "showCustomerDetail: ${CommonInfo.IS_ALERT}")
        if (CommonInfo.IS_ALERT) {
            binding.tvOpenInfo.visibility = View.VISIBLE
            binding.rlInfo.visibility = View.VISIBLE
        } else {
            binding.tvOpenInfo.visibility = View.GONE
            binding.rlInfo.visibility = View.GONE
        }
        binding.llContent.visibility = View.GONE
        val name = it["name"]
        if (isAdded) {
            val map = mutableMapOf<String, Any>()
            map["phone"] = number
            map["call_type"] = "longsign"
            (requireActivity() as MainCallActivity).getCustomerInfo(map)
        }

        // A literal "null" string is treated the same as a missing name.
        if (name.isNullOrEmpty() || "null" == name) {
            binding.tvName.visibility = View.GONE
            binding.tvName.text = ""
        } else {
            binding.tvName.visibility = View.VISIBLE
            binding.tvName.text = name
        }
        binding.tvPhone.text = HidePhoneUtils.getInstance().HidePhone(it["phone"])
    }

    /**
     * Typed digits and the number/name share the same area, so exactly one of them is visible
     * depending on the keypad state.
     */
    private fun showInputNum() {
        if (binding.tableLayoutNum.visibility == View.VISIBLE) {
            binding.inputNumber.visibility = View.GONE
            binding.number.visibility = View.VISIBLE
            binding.name.visibility = View.VISIBLE
        } else {
            binding.inputNumber.visibility = View.VISIBLE
            binding.number.visibility = View.INVISIBLE
            binding.name.visibility = View.INVISIBLE
        }

    }

    /**
     * 挂断
     */
    private fun hangUpPhone() {

        // For example, with longSignStatus 1, longSignMode false and an entry whose action is
        // "hangup", only that entry's DTMF is sent and the call is not terminated. If the list is
        // non-empty but has no "hangup" entry, nothing happens. If the list is null or empty, the
        // call is terminated.
        if (CommonInfo.longSignStatus == 1 && !CommonInfo.longSignMode) {
            val signValueList = CommonInfo.signValueList
            if (signValueList != null && signValueList.size != 0) {
                for (value in signValueList) {
                    if (value.action == "hangup") {
                        val call = LinphoneManager.getInstance(requireContext()).call
                        call?.sendDtmfs(value.dtmf)
                        Log.i("TAG", "挂断: ")
                        return
                    }

                }
            } else {
                // currentCall comes from newInstance, and the !! throws when it is null.
                LinphoneManager.getInstance(requireContext()).terminateCall(currentCall!!)
            }

        } else {
            LinphoneManager.getInstance(requireContext()).terminateCall(currentCall!!)
        }
    }

    private fun vibrateInfo() {
        // Each valid press gives a 200 ms vibration, and nothing happens on devices without a
        // vibrator.
        if (vibrator != null && vibrator!!.hasVibrator()) {
            vibrator?.vibrate(200)
        }
    }

    /**
     * All twelve keys, tvNum0 through tvNum11, share onClick, which reads the key's own label.
     */
    private fun initClick() {
        binding.tvNum0.setOnClickListener(this)
        binding.tvNum1.setOnClickListener(this)
        binding.tvNum2.setOnClickListener(this)
        binding.tvNum3.setOnClickListener(this)
        binding.tvNum4.setOnClickListener(this)
        binding.tvNum5.setOnClickListener(this)
        binding.tvNum6.setOnClickListener(this)
        binding.tvNum7.setOnClickListener(this)
        binding.tvNum8.setOnClickListener(this)
        binding.tvNum9.setOnClickListener(this)
        binding.tvNum10.setOnClickListener(this)
        binding.tvNum11.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // The label's first character is the DTMF tone sent, so every key's text must be non-empty
        // or the [0] access throws.
        val num = (v as TextView).text.toString()
        val call = LinphoneManager.getInstance(requireContext()).call
        if (call != null) {
            call.sendDtmf(num.toCharArray()[0])
        }
        Log.i("TAG", "onClick: ${num.toCharArray()[0]}")
        vibrateInfo()
        // Digits accumulate in inputNumber even when no call exists, so typing "3" after "12"
        // shows "123".
        binding.number.visibility = View.INVISIBLE
        var num1 = "${binding.inputNumber.text.toString().trim()}${num}"
        binding.inputNumber.text = num1
    }
}
