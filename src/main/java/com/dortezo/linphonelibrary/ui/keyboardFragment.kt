/*
 * A dial-pad screen: each number key appends its label to the phone field, delete trims one
 * trailing character (long press clears the field), and the call button stores the trimmed number
 * in PhoneDataExt and then publishes it through a shared LiveData event. The view model's user
 * info and two shared events feed observers that update CommonInfo.CURRENT_CALL_TYPE and relabel
 * the call-mode button. All observers are bound to the view lifecycle and are registered in
 * onViewCreated before the user info is requested.
 */
package com.dortezo.linphonelibrary.ui

import android.content.Context
import android.os.Bundle
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.adapter.CrmPopCallTypeAdapter
import com.dortezo.linphonelibrary.app.ext.CommonInfo
import com.dortezo.linphonelibrary.app.ext.LiveDataEvent
import com.dortezo.linphonelibrary.app.widget.popupwindow.FixPopupWindow
import com.dortezo.linphonelibrary.data.model.HomeTabBean
import com.dortezo.linphonelibrary.databinding.FragmentKeyboardBinding
import com.dortezo.linphonelibrary.utils.FastClickUtils
import com.dortezo.linphonelibrary.viewmodel.CrmUserViewModel
import com.dralerix.crm.app.ext.PhoneDataExt

class keyboardFragment : Fragment(), View.OnClickListener {

    /**
     * Assigned in onViewCreated; touching it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mViewModel: CrmUserViewModel
    private lateinit var binding: FragmentKeyboardBinding
    private var vibrator: Vibrator? = null
    private var contentView:View? = null
    /**
     * Copy of CommonInfo.CURRENT_CALL_TYPE, refreshed each time setCallTypeInfo runs.
     */
    var currentCallType = 0

    companion object {
        /**
         * Attaches an empty Bundle, so arguments is non-null even though nothing is read from it.
         */
        fun newInstance(): keyboardFragment {
            val args = Bundle()
            val fragment = keyboardFragment()
            fragment.arguments = args
            return fragment
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentKeyboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider(this) scopes the view model to this fragment, not to the host
        // activity.
        mViewModel = ViewModelProvider(this).get(CrmUserViewModel::class.java)
        vibrator = requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Returning true consumes the long press, so the normal click listener on imgDel does not
        // also delete a character afterwards.
        binding.imgDel.setOnLongClickListener {
            vibrateInfo()
            binding.edPhone.setText("")
            true
        }
        onRequestSuccess()
        onViewClick()
        mViewModel.getUserInfo() //获取用户资料
    }

    private fun onViewClick(){
        binding.btnCall.setOnClickListener(this)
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
        binding.imgDel.setOnClickListener(this)
        binding.imgDel.setOnClickListener(this)
        binding.imgBack.setOnClickListener(this)
        binding.tvCallMode.setOnClickListener(this)
    }

    fun onRequestSuccess() {
        // These observers are tied to the fragment view's lifecycle, and they are attached before
        // getUserInfo() is requested.
        LiveDataEvent.setCallTypeEvent.observe(viewLifecycleOwner, Observer {
            setCallTypeInfo()
        })
        LiveDataEvent.clearPhone.observe(viewLifecycleOwner, Observer {
            binding.edPhone.setText("")
        })
        mViewModel.userInfoData.observe(viewLifecycleOwner, Observer {
                // A null response, a missing exten or a null call_type throws NullPointerException
                // here. Otherwise the shared value is updated before setCallTypeInfo reads it.
                CommonInfo.CURRENT_CALL_TYPE = it?.exten?.call_type!!
            setCallTypeInfo()
        })
    }

    private fun vibrateInfo() {
        // The vibrator field stays null until onViewCreated, so any call made before then does
        // nothing.
        if (vibrator == null) return
        if (vibrator!!.hasVibrator()) {
            // A fixed 200 ms pulse, sent only when the device reports that it has a vibrator.
            vibrator!!.vibrate(200)
        }
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            binding.tvCallMode.id -> {
            }
            binding.imgBack.id -> {
                requireActivity().finish()
            }
            binding.imgDel.id -> {
                // Trimming happens first, so trailing spaces are dropped along with the last
                // character; for example, "1380" becomes "138", and an empty field is left
                // unchanged.
                val phoneNum = binding.edPhone.text.toString().trim()
                if (phoneNum.isNotEmpty()) {
                    val mPhone: String = phoneNum.substring(0, phoneNum.length - 1)
                    binding.edPhone.setText(mPhone)
                }
            }
            binding.btnCall.id -> {
                // Returns early when validClick() reports false, so that tap neither stores nor
                // publishes the number.
                if (!FastClickUtils.validClick()) return
                val phoneNum = binding.edPhone.text.toString().trim()
                if (phoneNum.isNotEmpty()) {
                    PhoneDataExt.getInstance()
                        .setPhoneInfo("", phoneNum, "", "", "", "", "", "", "", "0")
                    // Observers of callPhoneInfoEvent receive the trimmed number; an empty field
                    // publishes nothing.
                    LiveDataEvent.callPhoneInfoEvent.value = phoneNum
                }
            }
            else -> {
                vibrateInfo()
                // Reached for the number keys, and it assumes the clicked view is a TextView. For
                // example, a field holding "13" plus key "8" gives "138".
                val mText = (p0 as TextView).text
                val mPhone = binding.edPhone.text.toString().trim() + mText
                binding.edPhone.setText(mPhone)
            }
        }
    }

    /**
     * Lists the same id-to-name pairs that setCallTypeInfo maps, in a RecyclerView popup anchored
     * to tvCallMode; tapping an entry dismisses the popup.
     */
    private fun showPopContent(){
            val data = mutableListOf(
                HomeTabBean(0, "SIP"),
                HomeTabBean(1, "SIM"),
                HomeTabBean(2, "XZ回拨AXB"),
                HomeTabBean(3, "FN回拨"),
                HomeTabBean(4, "LMS回拨"),
                HomeTabBean(5, "YX电信回拨"),
                HomeTabBean(8, "APY回拨"),
            )

            val root: View? = LayoutInflater.from(activity).inflate(R.layout.crm_pop_layout, null)
            contentView = root
            val mReclerview: RecyclerView? = root?.findViewById(R.id.reclerview1)
            val adapter = CrmPopCallTypeAdapter()
            mReclerview?.layoutManager = LinearLayoutManager(activity)
            mReclerview?.adapter = adapter
            adapter.setList(data)
            adapter.setOnItemClickListener { adapters, view, position ->
                (adapters.data[position] as HomeTabBean).id
                FixPopupWindow.dismisspow()
            }
            FixPopupWindow.initPopupView(activity, contentView, binding.tvCallMode)
    }

    /**
     * Maps the shared call type to its display name; for example, 8 yields "拨打方式：APY回拨". Values
     * without a case, such as 6 or 7, keep "其他".
     */
    private fun setCallTypeInfo(){
        currentCallType = CommonInfo.CURRENT_CALL_TYPE
        var callName = "其他"
        when(CommonInfo.CURRENT_CALL_TYPE){
            0 -> callName = "SIP"

            1 -> callName = "SIM"

            2 -> callName = "XZ回拨AXB"

            3 -> callName = "FN回拨"

            4 -> callName = "LMS回拨"

            5 -> callName = "YX电信回拨"

            8 -> callName = "APY回拨"
        }
        binding.tvCallMode.setText("拨打方式：$callName")
    }
}
