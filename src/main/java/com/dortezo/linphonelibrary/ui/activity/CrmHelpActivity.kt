/*
 * Shows a help screen: a pull-to-refresh list of help text items under a header that holds a
 * horizontal strip of videos. initView wires the refresh and load-more handlers, attaches both
 * adapters, then requests the videos and the first page of text items. onRequestSuccess observes
 * the view model's LiveData and fills both lists. Tapping a video opens CrmVideoActivity with its
 * url and title, and tapping a text item opens CrmHelpWebActivity with its name and help_id. The
 * error and empty callbacks end whatever refresh or load-more indicator is still running.
 */
package com.dortezo.linphonelibrary.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.dortezo.linphonelibrary.R
import com.dralerix.crm.crmui.adapter.TextAdapter2
import com.dortezo.linphonelibrary.adapter.VideoAdapter
import com.dortezo.linphonelibrary.app.ext.CommonInfo
import com.dortezo.linphonelibrary.app.ext.initBack
import com.dortezo.linphonelibrary.data.model.HelpBean
import com.dortezo.linphonelibrary.data.model.VideoBean
import com.dortezo.linphonelibrary.databinding.ActivityCrmHelpBinding
import com.dortezo.linphonelibrary.viewmodel.CrmUserViewModel
import com.dralerix.crm.app.base.BaseActivity
import me.hgj.mvvmhelper.ext.horizontal
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.loadListSuccess
import me.hgj.mvvmhelper.ext.loadMore
import me.hgj.mvvmhelper.ext.refresh
import me.hgj.mvvmhelper.ext.vertical
import me.hgj.mvvmhelper.ext.toStartActivity
import me.hgj.mvvmhelper.net.LoadStatusEntity

class CrmHelpActivity : BaseActivity<CrmUserViewModel, ActivityCrmHelpBinding>() {

    private val mAdapter: TextAdapter2 by lazy { TextAdapter2() }
    private val mVideoAdapter: VideoAdapter by lazy { VideoAdapter() }
    /**
     * Read once by initView for the toolbar, so changing it afterwards does not retitle the
     * toolbar.
     */
    var currentTitle: String = "帮助中心"

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack(currentTitle) { finish() }
        mBind.listSmartRefresh.run {
            // Refresh and load-more send the same request, and only the isRefresh flag differs,
            // since setParameter adds no page value.
            refresh {
                //设置点击刷新后请求参数
                setParameter(true)
            }.loadMore {
                //设置加载更多的请求参数
                setParameter(false)
            }
        }
        mBind.listRecyclerView.run {
            divider {
                vertical()
            }
            adapter = mAdapter
        }
        // Inflated with attachToRoot false so that the adapter, not the RecyclerView, places the
        // header.
        val bindingView = LayoutInflater.from(this)
            .inflate(R.layout.header_help_view, mBind.listRecyclerView, false)
        mAdapter.addHeaderView(bindingView)
        // Keeps the video header visible when the text list shows its empty view.
        mAdapter.headerWithEmptyEnable = true
        bindingView.findViewById<RecyclerView>(R.id.rv_video).run {
            divider {
                horizontal()
            }
            adapter = mVideoAdapter

        }
        // Videos are fetched only here, so a pull-to-refresh reloads the text items but not the
        // video strip.
        mViewModel.getVideoPath()
        setParameter(true)
        mVideoAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as VideoBean
            val bundle = Bundle().apply {
                putString("url", bean.video_url)
                putString("title", bean.title)
            }
            toStartActivity(CrmVideoActivity::class.java, bundle)
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as HelpBean
            val bundle = Bundle().apply {
                putString("title", bean.name)
                putString("help_id", bean.help_id)
            }
            toStartActivity(CrmHelpWebActivity::class.java, bundle)
        }

    }

    override fun onBindViewClick() {

    }

    override fun onRequestSuccess() {
        //请求成功
        mViewModel.videoListData.observe(this) {
            // Each emission replaces the whole video list.
            mVideoAdapter.setList(it)
        }
        mViewModel.textListData.observe(this) {
            //界面扩展函数模板代码一行搞定
            mAdapter.loadListSuccess(
                it,
                mBind.listSmartRefresh
            )
        }

    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        //可通过请求获取多界面的状态
        when (loadStatus.requestCode) {
            else -> {}
        }
        // The error may come from either a refresh or a load-more, so both are finished and marked
        // failed.
        mBind.listSmartRefresh.finishRefresh(false)
        mBind.listSmartRefresh.finishLoadMore(false)
        Toast.makeText(this, loadStatus.errorMessage, Toast.LENGTH_SHORT).show()
    }

    override fun onRequestEmpty(loadStatus: LoadStatusEntity) {
        // With headerWithEmptyEnable set, this empty layout appears below the video header.
        mAdapter.setEmptyView(R.layout.item_no_data_layout)
        mBind.listSmartRefresh.finishRefresh()
        mBind.listSmartRefresh.finishLoadMore()
        // Marks the list as exhausted, which stops further load-more requests.
        mBind.listSmartRefresh.finishLoadMoreWithNoMoreData()

    }

    private fun setParameter(isRefresh: Boolean) {
        // user_id is the only request parameter, taken from CommonInfo at call time.
        val params: MutableMap<String, Any> = mutableMapOf()
        params["user_id"] = CommonInfo.USER_ID
        mViewModel.getTextList(
            params,
            isRefresh,
            false
        )
    }

    override fun onLoadRetry() {

    }

}
