/*
 * Searches clues by the text in edSearch and shows the results in a list with pull-to-refresh and
 * load-more. Every request goes through setParm, which sends the current text as the search
 * parameter to the view model's getClueList. Results arrive through cluelistData, which is
 * observed in onRequestSuccess, and an empty result is handled in onRequestEmpty. Tapping a row
 * opens the clue detail screen. Tapping its call icon stores the clue's phone details and posts
 * the number as a call event.
 */
package com.dortezo.linphonelibrary.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import com.alibaba.android.arouter.launcher.ARouter
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.adapter.CrmClueListAdapter
import com.dortezo.linphonelibrary.app.ext.LiveDataEvent
import com.dortezo.linphonelibrary.app.ext.initBack
import com.dortezo.linphonelibrary.app.util.FastClickUtils
import com.dortezo.linphonelibrary.data.model.ClueListBean
import com.dortezo.linphonelibrary.databinding.ActivityCrmSearchClueBinding
import com.dortezo.linphonelibrary.viewmodel.CrmCreateClueModel
import com.dralerix.crm.app.base.BaseActivity
import com.dralerix.crm.app.ext.PhoneDataExt
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.hideOffKeyboard
import me.hgj.mvvmhelper.ext.loadListSuccess
import me.hgj.mvvmhelper.ext.loadMore
import me.hgj.mvvmhelper.ext.refresh
import me.hgj.mvvmhelper.ext.toast
import me.hgj.mvvmhelper.ext.vertical
import me.hgj.mvvmhelper.net.LoadStatusEntity

/**
 *搜索线索
 */
class CrmSearchClueActivity : BaseActivity<CrmCreateClueModel, ActivityCrmSearchClueBinding>(){
    private val mAdapter: CrmClueListAdapter by lazy { CrmClueListAdapter(3) }
    /**
     * Passed to getClueList as the loading flag and cleared right after in setParm. So only the
     * first request, and the first after each keyboard search, pass true; later refreshes and page
     * loads pass false.
     */
    var isShowLoading: Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("线索"){
            finish()
        }
        // With an empty box, refresh sends no request: it stops the refresh and shows the empty
        // layout. Load more always calls setParm(false), even when the box is empty.
        mBind.listSmartRefresh.refresh {
            var str: String =mBind.edSearch.text.toString()
            if (str.isEmpty()){
                mBind.listSmartRefresh.finishRefresh()
                mAdapter.setEmptyView(me.hgj.mvvmhelper.R.layout.layout_base_empty)
            }else{
                setParm(true)
            }
        }.loadMore {
            setParm(false)
        }
        //绑定
        mBind.rvSearch.run {
            divider {
                this@run.vertical()
            }
            adapter = mAdapter
        }
        // Opens the detail route and passes the row's leads_id as an extra.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as ClueListBean
            ARouter.getInstance().build("/crmui/activity/clue/CrmClueDetailActivity")
                .withString("leads_id", bean?.leads_id)
                .navigation()
        }
        mAdapter.addChildClickViewIds(R.id.img_call)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = adapter.data[position] as ClueListBean
            // Only rows with a mobile number react, and a tap that FastClickUtils.validClick
            // rejects is dropped.
            if (!bean.mobile.isNullOrEmpty()) {
                if (!FastClickUtils.validClick()){
                    return@setOnItemChildClickListener
                }
                // Each nullable field becomes an empty string when null or empty. The phone info
                // is stored before the number is posted on callPhoneInfoEvent, so it is already
                // set when that event is handled.
                PhoneDataExt.getInstance().setPhoneInfo(bean.csource.let {
                    if (it.isNullOrEmpty()) "" else it},
                    bean.mobile, bean.cid.let {
                        if (it.isNullOrEmpty()) "" else it
                    }, bean.name.let {
                        if (it.isNullOrEmpty()) "" else it
                    }, bean.uid.let {
                        if (it.isNullOrEmpty()) "" else it
                    }, bean.sid.let {
                        if (it.isNullOrEmpty()) "" else it
                    }, bean.did.let {
                        if (it.isNullOrEmpty()) "" else it
                    }, bean.leads_id,"","1")
                LiveDataEvent.callPhoneInfoEvent.value = bean.mobile
            }
        }
        // Consumes only the search action by returning true; other actions return false. A search
        // sets isShowLoading again so that the new request shows loading.
        mBind.edSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                var str: String =mBind.edSearch.text.toString()
                hideOffKeyboard(this)
                if (str.isEmpty()){
                    toast("请输入搜索内容")
                }else{
                    isShowLoading = true
                    setParm(true)
                }
                return@setOnEditorActionListener true
            }
            false
        }
        mBind.edSearch.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Clearing the box empties the list locally and shows the empty layout without sending
            // a request.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()){
                    mAdapter.data.clear()
                    mAdapter.notifyDataSetChanged()
                    mAdapter.setEmptyView(me.hgj.mvvmhelper.R.layout.layout_base_empty)
                }
            }
        })
    }
    private fun setParm(isRfresh: Boolean) {
        // The only parameter is the current search text; isRfresh is passed straight through to
        // getClueList.
        val parms =LinkedHashMap<String, Any>()
        parms["search"]=mBind.edSearch.text.toString()
        mViewModel.getClueList(parms, isRfresh,isShowLoading)
        isShowLoading =false
    }

    override fun onRequestSuccess() {
        super.onRequestSuccess()
        // Each emitted list is handed, together with the refresh layout, to loadListSuccess.
        mViewModel.cluelistData.observe(this) {
            mAdapter.loadListSuccess(it,mBind.listSmartRefresh)
        }
    }
    /**
     * 内容为空时
     */
    override fun onRequestEmpty(loadStatus: LoadStatusEntity) {
        super.onRequestEmpty(loadStatus)
        mAdapter.data.clear()
        mAdapter.notifyDataSetChanged()
        mBind.listSmartRefresh.finishRefresh()
        // Marks that there is no more data, so load more stops after an empty result; the list is
        // cleared first so that no stale rows stay visible.
        mBind.listSmartRefresh.finishRefreshWithNoMoreData()
        mAdapter.setEmptyView(me.hgj.mvvmhelper.R.layout.layout_base_empty)
    }

    override fun onBindViewClick() {
    }
}
