package com.dortezo.linphonelibrary.ui.activity.call

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dortezo.linphonelibrary.app.ext.LiveDataEvent
import com.dortezo.linphonelibrary.app.util.HidePhoneUtils
import com.dortezo.linphonelibrary.core.LinphoneManager
import com.dortezo.linphonelibrary.databinding.CallIncomingFragmentBinding
import org.linphone.core.Call

/**
 * 处理一个待接电话
 * */
class CallIncomingFragment : Fragment() {
    private lateinit var binding: CallIncomingFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = CallIncomingFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.number.text = HidePhoneUtils.getInstance().HidePhone(number)

        binding.type.text = "语音通话"


        binding.imgAnswer.setOnClickListener {

            LinphoneManager.getInstance(requireContext()).answerCall(currentCall!!)

        }

        // 挂断
        binding.imgHangUp.setOnClickListener {

            LinphoneManager.getInstance(requireContext()).declineCall(currentCall!!)

        }

        LiveDataEvent.phoneCityInfoEvent.observe(viewLifecycleOwner) {
            binding.tvCity.text = it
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
            return CallIncomingFragment()
        }
    }
}
