/*
 * Shows the details of one lead in two lists. It fetches the lead's fields through the view model
 * and sends each field with system 1 to the second list and every other field to the first. The
 * lead id comes from the hosting CrmClueDetailActivity in initView. The first request waits until
 * the fragment is visible and has a view. After onRequestSuccess, the fragment observes the
 * returned data and three app-wide events that send the request again, one of them with a new lead
 * id.
 */
package com.dortezo.linphonelibrary.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dortezo.linphonelibrary.adapter.CrmClueDetailAdapter
import com.dortezo.linphonelibrary.adapter.CrmClueSystemDetailAdapter
import com.dortezo.linphonelibrary.app.base.BaseFragment
import com.dortezo.linphonelibrary.app.ext.LiveDataEvent
import com.dortezo.linphonelibrary.data.model.CustomFieldBean
import com.dortezo.linphonelibrary.databinding.FragmentCrmClueDetailBinding
import com.dortezo.linphonelibrary.ui.activity.CrmClueDetailActivity
import com.dortezo.linphonelibrary.viewmodel.CrmCreateClueModel
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.vertical

class CrmClueDetailFragment : BaseFragment<CrmCreateClueModel, FragmentCrmClueDetailBinding>() {

    private var leads_id = ""
    private lateinit var binding: FragmentCrmClueDetailBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCrmClueDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Set after the first request, so later visibility changes do not fetch again;
     * refreshAllDataEvent is also ignored until this is true.
     */
    private var isloaded = false

    private val mAdapter: CrmClueDetailAdapter by lazy {
        CrmClueDetailAdapter()
    }
    private val mSystemAdapter: CrmClueSystemDetailAdapter by lazy {
        CrmClueSystemDetailAdapter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The cast assumes the host is CrmClueDetailActivity; if it is not, this throws.
        if (isAdded) {
            leads_id = (requireActivity() as CrmClueDetailActivity).leads_id
        }
        binding.rvClue.run {
            divider {
                this@run.vertical()
            }
            adapter = mAdapter
        }
        binding.rvSystem.run {
            divider {
                this@run.vertical()
            }
            adapter = mSystemAdapter
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The hint can arrive before onCreateView, so the view check delays loading until the view
        // exists and the page is shown.
        if (!isloaded && isVisibleToUser && view != null) {
            Log.i("TAG", "lazyLoadData:加载数据")
            setParm()
            isloaded = true
        }
    }

    private fun setParm() {
        // action_id carries the current leads_id, so every reload path asks for whichever lead is
        // stored at that moment.
        val parm = mutableMapOf(
            "controller" to "leads",
            "module" to "crm",
            "types" to "crm_leads",
            "format" to "1",
            "action" to "read",
            "action_id" to leads_id,
            "system" to 1
        )
        mViewModel.getCustomFieldInfo(parm)
    }

    override fun onRequestSuccess() {
        super.onRequestSuccess()
        mViewModel.customFieldData.observe(viewLifecycleOwner) {
            val dataList = arrayListOf<CustomFieldBean>()
            val dataSystemList = arrayListOf<CustomFieldBean>()
            // Example: system values [1, 0, 1] give two system rows and one main row; any value
            // other than 1 counts as main.
            it.forEach { bean ->
                if (bean.system == 1) {
                    dataSystemList.add(bean)
                } else {
                    dataList.add(bean)
                }
            }
            mAdapter.setList(dataList)
            mSystemAdapter.setList(dataSystemList)
        }
        // These three observers use the fragment itself as owner, unlike the data observer, which
        // uses viewLifecycleOwner.
        LiveDataEvent.commonUpdateSuccessEvent.observe(this) {
            setParm()
        }
        LiveDataEvent.clueSwitchEvent.observe(this) {
            // The id is replaced before setParm runs, so the request targets the newly switched
            // lead.
            leads_id = it
            setParm()
        }
        LiveDataEvent.refreshAllDataEvent.observe(this) {
            if (isloaded) {
                setParm()
            }
        }
    }
}
