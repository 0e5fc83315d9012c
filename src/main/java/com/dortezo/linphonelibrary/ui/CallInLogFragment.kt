/*
 * Shows one day's call records as a paged list for the direction passed in as an argument.
 * Pull-to-refresh sets the page back to 1, and load-more moves to the next page. Both build a
 * request whose created_time range covers currentDate and post it through RxHttp inside the view
 * model's scope. The response then fills or extends the adapter and closes the refresh layout's
 * state. Direction decides which number field groups the query and which number a tapped row
 * opens.
 */
package com.dortezo.linphonelibrary.ui

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.dortezo.linphonelibrary.adapter.CallLogAdapter
import com.dortezo.linphonelibrary.app.api.NetUrl
import com.dortezo.linphonelibrary.app.base.BaseFragment
import com.dortezo.linphonelibrary.app.util.DateUtils
import com.dortezo.linphonelibrary.app.util.SPUtil
import com.dortezo.linphonelibrary.data.model.CallLogBean
import com.dortezo.linphonelibrary.databinding.FragmentCallLogListBinding
import com.dortezo.linphonelibrary.ui.activity.call.CallDetailsActivity
import com.dortezo.linphonelibrary.viewmodel.CrmUserViewModel
import com.dralerix.crm.data.response.CallLogApiResponse
import kotlinx.coroutines.launch
import me.hgj.mvvmhelper.R
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.gson
import me.hgj.mvvmhelper.ext.loadMore
import me.hgj.mvvmhelper.ext.refresh
import me.hgj.mvvmhelper.ext.toStartActivity
import me.hgj.mvvmhelper.ext.vertical
import me.hgj.mvvmhelper.net.LoadStatusEntity
import me.hgj.mvvmhelper.util.decoration.DividerOrientation
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class CallInLogFragment : BaseFragment<CrmUserViewModel, FragmentCallLogListBinding>() {
    var group =  ""
    var exten_number = ""
    var user_id = ""
    private val mAdapter: CallLogAdapter by lazy { CallLogAdapter() }
    var currentDate = ""
    var direction: String = ""
    var currentPage = 1
    companion object {
        @JvmStatic
        fun newInstance(param1: String) =
            CallInLogFragment().apply {
                arguments = Bundle().apply {
                    // The key "direction" is read back in onCreate.
                    putString("direction", param1)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the argument is missing, getString gives null and toString() turns it into the
            // text "null", which takes every non-outbound branch.
            direction = it.getString("direction").toString()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // These values are read once per view and sent with every request.
        exten_number= SPUtil.get("exten_number", "") as String
        user_id = SPUtil.get("user_id", "") as String
        // currentDate has fixed times appended in setparam, so it is expected to hold only a date.
        currentDate =  DateUtils.getNowDate2()
        // Outbound calls group by caller number; every other direction groups by destination
        // number.
        group = if (direction == "outbound") {
            "caller_id_number"
        } else {
            "destination_number"
        }
        mBind.listSmartRefresh.refresh {
            currentPage = 1
            setparam(true)
        }.loadMore {
            // The page is advanced before the request, and onFailure rolls it back.
            currentPage++
            setparam(false)
        }
        mBind.listRecyclerView.vertical().divider{
            orientation = DividerOrientation.GRID
            includeVisible = true
        }.setAdapter(mAdapter)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val data=  adapter.data.get(position) as CallLogBean
            // The same direction rule picks the contact number, and rows without one do nothing on
            // tap.
            val phone= if (direction == "outbound") {
                data.caller_id_number
            } else {
                data.destination_number
            }
            if (phone.isNullOrEmpty()) return@setOnItemClickListener
            val bundle =Bundle()
            bundle.putString("direction",data.direction)
            bundle.putString("account",data.account)
            bundle.putString("phone",phone)
            bundle.putString("show_city_info",data.show_city_info)
            // This passes the day being viewed, not a time taken from the record.
            bundle.putString("currentDate",currentDate)
            bundle.putString("call_type",data.call_type)
            bundle.putString("call_type_id",data.call_type_id)
            toStartActivity(CallDetailsActivity::class.java, bundle)
        }
    }

    private fun setparam(isRefresh: Boolean) {
        val filter = mutableMapOf<String, Any>()
        // For a day D, this asks for records from D 00:00:00 through D 23:59:59 inclusive.
        filter["created_time"] = mutableListOf(
            mutableListOf(">=", "$currentDate 00:00:00"),
            mutableListOf("<=", "$currentDate 23:59:59")
        )
        // The limit of 20 is the page size that getInfo's size checks compare against.
        val param = mutableMapOf(
            "direction" to direction,
            "group" to group,
            "user_id" to user_id,
            "page" to currentPage,
            "limit" to 20,
            "filter" to filter,
            )
        Log.i("TAG", "setparam: "+gson.toJson(filter))
        //请求接口 getInfo(param)
        mViewModel.viewModelScope.launch {
            getInfo(param)
        }
    }

    /**
     * This reloads from page 1 when the caller picks another day.
     */
    fun setCurrentTime(time: String) {
        currentDate = time
        currentPage = 1
        setparam(true)
    }

    private suspend  fun getInfo(param: MutableMap<String, Any>) {
        RxHttp.postJson(NetUrl.BASE_URL+"admin/seats.Seats/cdrlist")
            .addAll(param)
            .toAwait<CallLogApiResponse>()
            .runCatching {
                await()
            }.onSuccess {
                var list =it.data.list
                // An empty first page clears the rows, shows the empty layout, ends the refresh
                // and turns off load-more. An empty later page only stops load-more.
                if (list.isNullOrEmpty()) {
                    if (currentPage == 1) {
                        mAdapter.data.clear()
                        mAdapter.setEmptyView(R.layout.layout_base_empty)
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
                        // Fewer than 20 rows means this page was the last, so load-more is turned
                        // off.
                        if (list.size<20) {
                            mBind.listSmartRefresh.finishLoadMoreWithNoMoreData()
                        }
                    } else {
                        // For example, page 3 returning 7 rows stops further loads, while 20 rows
                        // leaves load-more open. Either way the rows are appended.
                        if (list.size<20) { mBind.listSmartRefresh.finishLoadMoreWithNoMoreData() }
                        else {
                            mBind.listSmartRefresh.finishLoadMore()
                        }
                        mBind.listSmartRefresh.finishLoadMore()
                        mAdapter.addData(list)
                    }
                }
            }.onFailure {
                // If page 3 fails, currentPage drops back to 2, so the next load-more asks for
                // page 3 again.
                if (currentPage > 1) {
                    currentPage--
                    mBind.listSmartRefresh.finishLoadMore(false)
                } else {
                    mBind.listSmartRefresh.finishRefresh(false)
                }
                // A toast appears only if the error has a message and the fragment still has a
                // context.
                it.message?.let { msg ->
                    context?.let { ctx -> Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show() }
                }

            }
    }

    //网络失败重试的操作
    override fun onLoadRetry() {
        // This sends whatever page number currentPage holds at the moment.
        setparam(true)
    }

    override fun lazyLoadData() {
        // The first lazy load goes through the same path as a retry.
        onLoadRetry()
    }

    //请求接口失败的回调方法,特殊处理处理比如请求失败后刷新状态改变等等,非必须重写
    override fun onRequestError(loadStatus: LoadStatusEntity) {
        super.onRequestError(loadStatus)
        // The when has no branches, so only the base class handling runs.
        when (loadStatus.requestCode) {

        }
    }

    //请求接口成功后集合为空的回调,特殊处理比如日历页,管理页,必须重写,定向处理空布局
    override fun onRequestEmpty(loadStatus: LoadStatusEntity) {
    }
    //请求接口成功后的业务逻辑集合,必须重写!
    override fun onRequestSuccess() {
    }
}
