/*
 * Shows a paged, pull-to-refresh list of help entries fetched through CrmUserViewModel, and opens
 * CrmHelpWebActivity for the tapped entry. Both the first load and every refresh or load-more
 * gesture go through setParameter, which differs only in the refresh flag passed to getTextList.
 * Results come back through the base-class callbacks: onRequestSuccess observes textListData and
 * hands each list to the adapter, while the error and empty callbacks close whichever refresh or
 * load-more state is open.
 */
package com.dortezo.linphonelibrary.ui.activity

import android.os.Bundle
import android.widget.Toast
import com.dortezo.linphonelibrary.app.ext.CommonInfo
import com.dortezo.linphonelibrary.app.ext.initBack
import com.dortezo.linphonelibrary.data.model.HelpBean
import com.dortezo.linphonelibrary.databinding.ActivityCrmOpenAccountHelpBinding
import com.dortezo.linphonelibrary.viewmodel.CrmUserViewModel
import com.dralerix.crm.app.base.BaseActivity
import com.dralerix.crm.crmui.adapter.TextAdapter2
import me.hgj.mvvmhelper.R
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.loadListSuccess
import me.hgj.mvvmhelper.ext.loadMore
import me.hgj.mvvmhelper.ext.refresh
import me.hgj.mvvmhelper.ext.toStartActivity
import me.hgj.mvvmhelper.ext.vertical
import me.hgj.mvvmhelper.net.LoadStatusEntity

class CrmOpenAccountHelpActivity : BaseActivity<CrmUserViewModel, ActivityCrmOpenAccountHelpBinding>() {

    /**
     * Toolbar title, read once when initView sets up the toolbar.
     */
    var currentTitle = "云号激活"

    private val mAdapter: TextAdapter2 by lazy {
        TextAdapter2()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack(currentTitle) {
            finish()
        }

        // Pull-down passes true and load-more passes false, and setParameter hands that flag
        // unchanged to getTextList.
        mBind.listSmartRefresh.refresh {
            setParameter(true)
        }.loadMore {
            setParameter(false)
        }

        mBind.listRecyclerView.run {
            this.divider {
                this@run.vertical()
            }
            this.adapter = mAdapter
        }

        // The first load is made as a refresh, the same as a pull-down.
        setParameter(true)

        // Each row is cast to HelpBean, and its name and help_id are passed to the web page under
        // the keys "title" and "help_id".
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as HelpBean
            val bundle = Bundle().apply {
                putString("title", item.name)
                putString("help_id", item.help_id)
            }
            toStartActivity(CrmHelpWebActivity::class.java, bundle)
        }
    }

    private fun setParameter(isRefresh: Boolean) {
        val map = mutableMapOf<String, Any>()
        map["user_id"] = CommonInfo.USER_ID
        // The type filter is sent as one comma-separated string, not as a list.
        map["type"] = "1,2,3"
        mViewModel.getTextList(map, isRefresh, false)
    }


    /**
     * Adds an observer on textListData each time this runs, and loadListSuccess puts each emitted
     * list into the adapter together with the refresh layout.
     */
    override fun onRequestSuccess() {
        mViewModel.textListData.observe(this){
            mAdapter.loadListSuccess(it, mBind.listSmartRefresh)
        }
    }

    /**
     * Both finishRefresh(false) and finishLoadMore(false) are called because the failing request
     * could come from either gesture.
     */
    override fun onRequestError(loadStatus: LoadStatusEntity) {
        mBind.listSmartRefresh.finishRefresh(false)
        mBind.listSmartRefresh.finishLoadMore(false)
        Toast.makeText(this, loadStatus.errorMessage, Toast.LENGTH_SHORT).show()
    }

    /**
     * An empty result shows the shared empty layout, and finishLoadMoreWithNoMoreData blocks
     * further load-more on the list.
     */
    override fun onRequestEmpty(loadStatus: LoadStatusEntity) {
        mAdapter.setEmptyView(R.layout.layout_base_empty)
        mBind.listSmartRefresh.finishRefresh()
        mBind.listSmartRefresh.finishLoadMore()
        mBind.listSmartRefresh.finishLoadMoreWithNoMoreData()
    }

    override fun onLoadRetry() {
    }

    override fun onBindViewClick() {

    }
}
