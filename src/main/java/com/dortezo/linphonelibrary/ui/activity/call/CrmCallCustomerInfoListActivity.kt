/*
 * Shows the CRM profile fields of one customer, identified by a phone number passed in the
 * launching intent. Opening the screen or pulling to refresh sends that phone to the view model's
 * customer-info request. After a successful request the activity observes the view model's
 * customer info and fills the adapter with it. A null or empty result, or an empty response,
 * clears the list and shows the base empty layout.
 */
package com.dortezo.linphonelibrary.ui.activity.call

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.adapter.CrmShowCustomerAdapter
import com.dortezo.linphonelibrary.app.ext.initBack
import com.dortezo.linphonelibrary.app.util.CopyUtil
import com.dortezo.linphonelibrary.app.util.HidePhoneUtils
import com.dortezo.linphonelibrary.data.model.ShowCustomerBean
import com.dortezo.linphonelibrary.databinding.ActivityCrmCompanyListBinding
import com.dortezo.linphonelibrary.viewmodel.CrmUserViewModel
import com.dralerix.crm.app.base.BaseActivity
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.loadMore
import me.hgj.mvvmhelper.ext.refresh
import me.hgj.mvvmhelper.ext.vertical
import me.hgj.mvvmhelper.net.LoadStatusEntity

class CrmCallCustomerInfoListActivity : BaseActivity<CrmUserViewModel, ActivityCrmCompanyListBinding>() {

    private var phone: String? = null

    private val mAdapter: CrmShowCustomerAdapter by lazy { CrmShowCustomerAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        // The "phone" extra must be present, because setParm force-unwraps it and throws if it is
        // missing.
        phone = intent.getStringExtra("phone")
        mToolbar.initBack("客户资料") {
            finish()
        }
        mBind.llTop.visibility = View.GONE
        // Load-more is switched off, so pull-to-refresh is the only gesture that reloads the list.
        mBind.listSmartRefresh.setEnableLoadMore(false)
        mBind.listSmartRefresh.refresh {
            setParm(true)
        }.loadMore {
            setParm(false)
        }
        mBind.rvSearch.run {
            divider {
                vertical()
            }
            adapter = mAdapter
        }
        // This fetches once when the screen opens, without waiting for a pull gesture.
        setParm(true)
        mAdapter.addChildClickViewIds(R.id.img_more)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.data[position] as ShowCustomerBean
            if (!item.value.isNullOrEmpty()) {
                // Fields of form type "mobile" are masked by HidePhone before they are copied, and
                // other values are copied unchanged; a null or empty value copies nothing.
                if (item.form_type == "mobile") {
                    CopyUtil.copyClicks(this, HidePhoneUtils.getInstance().HidePhone(item.value))
                } else {
                    CopyUtil.copyClicks(this, item.value)
                }
            }
        }
    }

    private fun setParm(isRefresh: Boolean) {
        val map = mutableMapOf<String, String>()
        // The request map carries only the phone key.
        map["phone"] = phone!!
        mViewModel.getCrmCustomerInfo(map)
    }

    override fun onRequestSuccess() {
        super.onRequestSuccess()
        mViewModel.customerInfoData.observe(this, Observer { it ->
            mBind.listSmartRefresh.finishRefresh()
            // This ends the refresh in the no-more-data state, which matches the disabled paging.
            mBind.listSmartRefresh.finishRefreshWithNoMoreData()
            if (it.isNullOrEmpty()) {
                mAdapter.data.clear()
                mAdapter.notifyDataSetChanged()
                mAdapter.setEmptyView(me.hgj.mvvmhelper.R.layout.layout_base_empty)
            } else {
                mAdapter.setList(it)
            }
        })
    }

    override fun onRequestEmpty(loadStatus: LoadStatusEntity) {
        super.onRequestEmpty(loadStatus)
        // This clears the list the same way an empty success result does, so old rows do not stay
        // on screen after an empty response.
        mAdapter.data.clear()
        mAdapter.notifyDataSetChanged()
        mBind.listSmartRefresh.finishRefresh()
        mBind.listSmartRefresh.finishRefreshWithNoMoreData()
        mAdapter.setEmptyView(me.hgj.mvvmhelper.R.layout.layout_base_empty)
    }

}
