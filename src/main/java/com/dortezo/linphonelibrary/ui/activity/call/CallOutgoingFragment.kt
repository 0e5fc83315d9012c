package com.dortezo.linphonelibrary.ui.activity.call

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dortezo.linphonelibrary.app.ext.CommonInfo
import com.dortezo.linphonelibrary.app.ext.LiveDataEvent
import com.dortezo.linphonelibrary.app.util.FastClickUtils
import com.dortezo.linphonelibrary.app.util.HidePhoneUtils
import com.dortezo.linphonelibrary.core.LinphoneManager
import com.dortezo.linphonelibrary.databinding.CallOutgoingFragmentBinding
import com.dortezo.linphonelibrary.ui.activity.CrmNotesCallActivity
import com.dralerix.crm.app.ext.PhoneDataExt
import org.linphone.core.Call

/**
 * 处理外拨
 * */

class CallOutgoingFragment : Fragment() {
    private lateinit var binding: CallOutgoingFragmentBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = CallOutgoingFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val longSignStatus = CommonInfo.longSignStatus

        if (longSignStatus == 1) {
            binding.number.text = "等待来电"
        } else {
            binding.number.text = HidePhoneUtils.getInstance().HidePhone(number)


            val name = PhoneDataExt.getInstance().currentName
            if (name.isEmpty()) {
                binding.name.text = ""
            } else {
                binding.name.text = name // 线索名
            }

            if (CommonInfo.CALL_SOURCE == "js") {
                binding.llNotes.visibility = View.INVISIBLE
            } else {
                binding.llNotes.visibility = View.VISIBLE
            }

            Log.i("线索名称", "onViewCreated: " + PhoneDataExt.getInstance().currentName)
        }

        Log.i(
            "TAG",
            "onViewCreated: " + LinphoneManager.getInstance(requireContext()).micEnabled()
        )

        LinphoneManager.getInstance(requireContext()).enableMic(true) // 默认开启麦克风
        binding.micro.isSelected = true
        binding.speaker.isSelected = LinphoneManager.getInstance(requireContext()).speakerEnabled()

        binding.imgHangUp.setOnClickListener {
            if (currentCall != null) {
                LinphoneManager.getInstance(requireContext()).terminateCall(currentCall!!)
            }
        }

        LiveDataEvent.phoneCityInfoEvent.observe(viewLifecycleOwner) {
            binding.tvCity.text = it
        }


        binding.micro.setOnClickListener {

            if (!FastClickUtils.validClick()) {
                return@setOnClickListener
            }

            // 是否启用麦克风
            val micOn = !LinphoneManager.getInstance(requireContext()).micEnabled()

            binding.micro.isSelected = micOn

            Log.i("通话", "onViewCreated: " + micOn)

            // 启用麦克风
            LinphoneManager.getInstance(requireContext()).enableMic(micOn)


            if (micOn) {
                binding.tvMicro.text = "麦克风已开"
            } else {
                binding.tvMicro.text = "麦克风已关"
            }
        }

        binding.speaker.setOnClickListener {

            if (!FastClickUtils.validClick()) {
                return@setOnClickListener
            }

            val enableSpeaker =
                !LinphoneManager.getInstance(requireContext()).speakerEnabled() // 是否启用扬声器

            binding.speaker.isSelected = enableSpeaker

            Log.i("通话", "onViewCreated: " + enableSpeaker)

            LinphoneManager.getInstance(requireContext()).enableSpeaker(enableSpeaker) // 启用扬声器

            LiveDataEvent.enableSpeakerEvent2.postValue(enableSpeaker)

        }

        binding.llNotes.setOnClickListener {

            val intent = Intent(requireActivity(), CrmNotesCallActivity::class.java)
            intent.putExtra("phone", number)
            intent.putExtra("source", "")
            intent.putExtra("id", "")
            startActivity(intent)

        }

    }

    companion object {
        var isVideo: Boolean = false
        var number: String = ""
        var currentCall: Call? = null
        fun newInstance(string: String, video: Boolean, call: Call): Fragment {
            number = string
            isVideo = video
            currentCall = call
            return CallOutgoingFragment()
        }
    }
}
