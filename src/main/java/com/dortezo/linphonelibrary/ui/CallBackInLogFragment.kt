/*
 * Shows one day's callback call records in a paged, pull-to-refresh list and opens a detail screen
 * when a row is tapped. Refresh and load-more set currentPage and call setparam, which builds the
 * request for currentDate and launches getInfo in the view model's scope. getInfo posts that
 * request, then replaces or appends the adapter rows and closes the refresh or load-more state.
 * setCurrentTime switches the day and reloads from page 1, while onLoadRetry and lazyLoadData
 * reload with whatever page is current.
 */
package com.dortezo.linphonelibrary.ui

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.dortezo.linphonelibrary.adapter.CallBacklLogAdapter
import com.dortezo.linphonelibrary.app.api.NetUrl
import com.dortezo.linphonelibrary.app.base.BaseFragment
import com.dortezo.linphonelibrary.app.util.DateUtils
import com.dortezo.linphonelibrary.app.util.SPUtil
import com.dortezo.linphonelibrary.databinding.FragmentCallLogListBinding
import com.dortezo.linphonelibrary.ui.activity.call.CallBackDetailsActivity2
import com.dortezo.linphonelibrary.viewmodel.CrmUserViewModel
import com.dralerix.crm.data.response.CallLogApiResponse
import kotlinx.coroutines.launch
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.loadMore
import me.hgj.mvvmhelper.ext.refresh
import me.hgj.mvvmhelper.ext.toStartActivity
import me.hgj.mvvmhelper.ext.vertical
import me.hgj.mvvmhelper.net.LoadStatusEntity
import me.hgj.mvvmhelper.util.decoration.DividerOrientation
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/**
 * 回拨通话记录列表，按日期分页加载
 */
class CallBackInLogFragment : BaseFragment<CrmUserViewModel, FragmentCallLogListBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(param1: String) =
            CallBackInLogFragment().apply {
                // The value is stored under the "direction" key, which onCreate reads back into
                // direction.
                arguments = Bundle().apply {
                    putString("direction", param1)
                }
            }
    }

    var group = ""
    var exten_number = ""
    var user_id = ""
    private val mAdapter: CallBacklLogAdapter by lazy { CallBacklLogAdapter() }
    var currentDate = ""
    var direction = ""
    var currentPage = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            direction = it.getString("direction").toString()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        exten_number = SPUtil.get("exten_number", "") as String
        user_id = SPUtil.get("user_id", "") as String
        group = "callee_number"
        // Sets the day that bounds every request; setCurrentTime is the only other place that
        // changes it.
        currentDate = DateUtils.getNowDate2()
        // Refresh goes back to page 1, and load-more advances the page before its request;
        // getInfo's failure branch rolls that advance back.
        mBind.listSmartRefresh.refresh {
            currentPage = 1
            setparam(true)
        }.loadMore {
            currentPage += 1
            setparam(false)
        }.run {
            mBind.listRecyclerView.vertical().divider {
                orientation = DividerOrientation.GRID
                includeVisible = true
            }.adapter = mAdapter

        }
        // Copies the fields of the tapped row into extras for the detail screen.
        mAdapter.setOnItemClickListener { _, _, posi ->
            val item = mAdapter.data[posi]
            Bundle().let {
                it.putString("phone", item.callee_number)
                it.putString("show_city_info", item.show_city_info)
                it.putString("call_type", item.call_type)
                it.putString("call_type_id", item.call_type_id)
                toStartActivity(CallBackDetailsActivity2::class.java, it)
            }
        }
    }

    private fun setparam(b: Boolean) {
        val list = mutableMapOf<String, Any>()
        list.put("created_time", mutableListOf(mutableListOf(">=", "${currentDate} 00:00:00"), mutableListOf("<=", "${currentDate} 23:59:59")))
        val param = mutableMapOf<String, Any>()
        param["group"] = group
        param["user_id"] = user_id
        // The page size of 20 is also the threshold getInfo uses to detect the last page.
        param["page"] = currentPage
        param["limit"] = 20
        // Covers the whole of currentDate, from "D 00:00:00" to "D 23:59:59".
        param["create_time"] = mutableListOf("${currentDate} 00:00:00", "${currentDate} 23:59:59")
        // The request runs in viewModelScope, so it is tied to the view model's lifetime, not the
        // fragment view's.
        mViewModel.viewModelScope.launch {
            getInfo(param)
        }
    }

    /**
     * Changing the day drops back to page 1 and replaces the list.
     */
    fun setCurrentTime(time: String) {
        currentDate = time
        currentPage = 1
        setparam(true)
    }

    private suspend fun getInfo(param: Map<String, Any>) {
        RxHttp.postJson(NetUrl.BASE_URL + "admin/company.CallBack/callBackCdrlist")
            .addAll(param)
            .toAwait<CallLogApiResponse>()
            .runCatching { await() }
            .onSuccess {
                val list = it.data.list
                // A page with no rows: on page 1 the list is cleared and the empty view is shown;
                // on later pages only the end-of-data state is set.
                if (list == null || list.size == 0) {
                    if (currentPage == 1) {
                        mAdapter.data.clear()
                        mAdapter.setEmptyView(me.hgj.mvvmhelper.R.layout.layout_base_empty)
                        mBind.listSmartRefresh.finishRefresh()
                        mBind.listSmartRefresh.finishLoadMore()
                        mBind.listSmartRefresh.finishLoadMoreWithNoMoreData()
                        mAdapter.notifyDataSetChanged()
                    } else {
                        mBind.listSmartRefresh.finishLoadMore()
                        mBind.listSmartRefresh.finishLoadMoreWithNoMoreData()
                    }
                } else {
                    if (currentPage == 1) {
                        mBind.listSmartRefresh.finishRefresh()
                        mAdapter.data.clear()
                        mAdapter.setList(list)
                        // A short first page ends paging. For example, 7 rows on page 1 means
                        // there is nothing more to load.
                        if (list.size < 20) {
                            mBind.listSmartRefresh.finishLoadMoreWithNoMoreData()
                        }
                    } else {
                        // A full page, such as 20 rows on page 3, keeps load-more open; 12 rows
                        // marks the end.
                        if (list.size < 20) {
                            mBind.listSmartRefresh.finishLoadMoreWithNoMoreData()
                        } else {
                            mBind.listSmartRefresh.finishLoadMore()
                        }
                        mBind.listSmartRefresh.finishLoadMore()
                        mAdapter.addData(list)
                    }
                }
            }
            .onFailure {
                // Undoes the increment made by load-more, so the next load-more asks for the same
                // page again; page 1 is never lowered.
                if (currentPage > 1) {
                    currentPage -= 1
                }
                // Passing false tells the refresh layout that the refresh and load-more both
                // failed.
                mBind.listSmartRefresh.finishRefresh(false)
                mBind.listSmartRefresh.finishLoadMore(false)
            }
    }

    /**
     * Reloads the current page without resetting currentPage.
     */
    override fun onLoadRetry() {
        setparam(true)
    }

    override fun lazyLoadData() {
        onLoadRetry()
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        super.onRequestError(loadStatus)
        when (loadStatus.requestCode) {
        }
    }

    override fun onRequestSuccess() {

    }

    override fun onRequestEmpty(loadStatus: LoadStatusEntity) {
    }
}
