/*
 * Shows a paged, pull-to-refresh list of leads with per-row call, notes and copy actions, plus a
 * batch mode for multi-select, bulk detail view and delete. Every fetch goes through setParm,
 * which builds a request map from the fragment's current sort, scene, tag-index and filter state,
 * adds fixed call_status and call_label conditions, and asks the view model for a page.
 * onRequestSuccess subscribes to the view model results and to app-wide LiveDataEvent events; some
 * events replace the filter state, others only re-request page one. Selection lives in each row's
 * checked flag, and showSelNum keeps currentCheckBoxStatus and the count text in step with it.
 * lazyLoadData does the first load and clears isFirstShow, and only after that do visibility
 * changes trigger refreshes.
 */
package com.dortezo.linphonelibrary.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.adapter.CrmClueListAdapter
import com.dortezo.linphonelibrary.app.base.BaseFragment
import com.dortezo.linphonelibrary.app.ext.LiveDataEvent
import com.dortezo.linphonelibrary.app.util.CopyUtil
import com.dortezo.linphonelibrary.app.util.FastClickUtils
import com.dortezo.linphonelibrary.app.util.HidePhoneUtils
import com.dortezo.linphonelibrary.data.model.ClueListBean
import com.dortezo.linphonelibrary.data.model.ClueSortBean
import com.dortezo.linphonelibrary.data.model.SceneBean
import com.dortezo.linphonelibrary.databinding.FragmentCrmLeadsListBinding
import com.dortezo.linphonelibrary.ui.CustomContentDialog
import com.dortezo.linphonelibrary.ui.activity.CrmNotesCallActivity
import com.dortezo.linphonelibrary.viewmodel.CrmCreateClueModel
import com.dralerix.crm.app.ext.PhoneDataExt
import me.hgj.mvvmhelper.base.appContext
import me.hgj.mvvmhelper.ext.currentActivity
import me.hgj.mvvmhelper.ext.dismissLoadingExt
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.loadListSuccess
import me.hgj.mvvmhelper.ext.loadMore
import me.hgj.mvvmhelper.ext.refresh
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.hgj.mvvmhelper.ext.toast
import me.hgj.mvvmhelper.ext.vertical
import me.hgj.mvvmhelper.net.LoadStatusEntity
import java.io.Serializable
import java.util.ArrayList

class CrmLeadsListFragment : BaseFragment<CrmCreateClueModel, FragmentCrmLeadsListBinding>() {
    /**
     * Passed to getClueList as the show-loading flag and reset right after each request, so only
     * the request fired by clueCalledSortEvent (which sets it to true) shows a loading indicator.
     */
    var isShowLoading: Boolean = false
    /**
     * True while every loaded row is checked; while true, rows from a newly loaded page are
     * checked as they arrive.
     */
    var currentCheckBoxStatus: Boolean = false
    private val mAdapter by lazy { CrmClueListAdapter(1) }
    var sceneList = mutableListOf<SceneBean>()
    /**
     * An empty order_field means no order_field or order_type is sent at all.
     */
    var clueSortBean = ClueSortBean("", "", "")
    /**
     * -1 means no scene is selected and scene_id is left out of the request.
     */
    var scene_id = -1
    /**
     * Index into leadsTagList rather than an id; -1 means no level condition. A non-negative value
     * must be below leadsTagList.size or setParm throws.
     */
    var tagId = -1
    /**
     * Rebuilt from scratch on every showSelNum call; it only mirrors the checked rows.
     */
    var idList = mutableListOf<String>()
    /**
     * Extra conditions copied into each request after scene and level, so a key here can overwrite
     * those; call_status and call_label are written afterwards and always win.
     */
    var filterMap = mutableMapOf<String, Any>()
    /**
     * Filled by the filterFieldInfoData observer from the settings of the first field named
     * "level".
     */
    var leadsTagList = mutableListOf<String>()
    /**
     * Stays true until lazyLoadData runs, which stops setUserVisibleHint from loading before the
     * first lazy load.
     */
    var isFirstShow = true
    override fun initView(savedInstanceState: Bundle?) {
        // Pull-down asks for the first page again and pull-up asks for the next one; both use the
        // same filter state.
        mBind.listSmartRefresh.run {
            refresh {
                setParm(true)
            }
            loadMore {
                setParm(false)
            }
        }
        mBind.rvClue.run {
            divider {
                vertical()
            }
            adapter = mAdapter
        }
        mAdapter.setEmptyView(me.hgj.mvvmhelper.R.layout.layout_base_empty)
        // Row taps are debounced and do nothing in batch mode, so tapping to select does not also
        // open the detail screen.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (!FastClickUtils.validClick()) {
                return@setOnItemClickListener
            }
            var item = adapter.data.get(position) as ClueListBean
            if (!mAdapter.isShowCheckbox) {
                ARouter.getInstance().build("/crmui/activity/clue/CrmClueDetailActivity")
                    .withString("leads_id", item.leads_id).navigation()
            }
        }
        // The child-click listener below only fires for the view ids registered here.
        mAdapter.addChildClickViewIds(R.id.checkbox, R.id.img_call, R.id.img_notes, R.id.img_copy)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val itemData = adapter.data.get(position) as ClueListBean
            when (view.id) {
                // Toggles the row's own flag, then redraws and recounts so the header checkbox and
                // count text match.
                R.id.checkbox -> {
                    itemData.checked = !itemData.checked
                    mAdapter.notifyDataSetChanged()
                    showSelNum()
                }

                // Dialing is blocked in batch mode and for rows without a mobile number. The phone
                // info is stored on PhoneDataExt before the mobile is posted to
                // callPhoneInfoEvent.
                R.id.img_call -> {
                    if (mAdapter.isShowCheckbox) return@setOnItemChildClickListener
                    if (itemData.mobile.isNullOrEmpty()) return@setOnItemChildClickListener
                    if (!FastClickUtils.validClick()) {
                        return@setOnItemChildClickListener
                    }
                    // Null fields become "" before they are handed to setPhoneInfo.
                    var name = if (itemData.name.isNullOrEmpty()) "" else itemData.name
                    var companyName = if (itemData.csource.isNullOrEmpty()) "" else itemData.csource
                    var cid = if (itemData.cid.isNullOrEmpty()) "" else itemData.cid
                    var uid = if (itemData.uid.isNullOrEmpty()) "" else itemData.uid
                    var sid = if (itemData.sid.isNullOrEmpty()) "" else itemData.sid
                    var did = if (itemData.did.isNullOrEmpty()) "" else itemData.did
                    PhoneDataExt.getInstance()
                        .setPhoneInfo(
                            companyName,
                            itemData.mobile,
                            cid, name, uid, sid, did, itemData.leads_id,"","1"
                        )
                    LiveDataEvent.callPhoneInfoEvent.value = itemData.mobile
                }

                // Opens the notes screen only when the row has a mobile number, with an empty
                // source.
                R.id.img_notes -> {
                    if (!itemData.mobile.isNullOrEmpty()) {
                        val intent = Intent(requireActivity(), CrmNotesCallActivity::class.java)
                        intent.putExtra("phone", itemData.mobile)
                        intent.putExtra("source", "")
                        intent.putExtra("id", itemData.leads_id)
                        startActivity(intent)
                    }
                }

                // With no mobile, "--" is used, and the copied text passes through HidePhone
                // rather than being the raw number.
                R.id.img_copy->{
                    var content=if (itemData.mobile.isNullOrEmpty()) "--" else itemData.mobile
                    CopyUtil.copyClicks(appContext,HidePhoneUtils.getInstance().HidePhone(content))
                }
            }
        }
    }

    /**
     * Re-requests page one each time the fragment becomes visible again; the first display is
     * handled by lazyLoadData.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Log.i("显示与隐藏", "setUserVisibleHint: " + isVisibleToUser)
        if (isVisibleToUser && !isFirstShow) {
            setParm((true))
        }
    }

    /**
     * First load: fetches the first list page plus the scene list and level tag options used by
     * the filter screen.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        isFirstShow = false
        Log.i("TAG", "lazyLoadData:线索 ")
        setParm(true)
        getSceneInfo()
        getTagInfo()
    }

    private fun getSceneInfo() {
        val requestMap = mutableMapOf<String, Any>()
        requestMap["types"] = "crm_leads"
        mViewModel.getSceneList(requestMap)
    }

    private fun getTagInfo() {
        val requestMap = mutableMapOf<String, Any>()
        requestMap["types"] = "crm_leads"
        mViewModel.getFilterFieldList(requestMap)
    }

    /**
     * Example: scene_id=3, tagId=1, leadsTagList=["A","B"] gives scene_id=3 and
     * level={condition:is, form_type:select, type:level, value:["B"]}, plus the fixed call_status
     * and call_label entries.
     */
    private fun setParm(isRefresh: Boolean) {
        var requestMap = mutableMapOf<String, Any>()
        if (!clueSortBean.order_field.isNullOrEmpty()) {
            requestMap["order_field"] = clueSortBean.order_field
            requestMap["order_type"] = clueSortBean.order_type
        }
        if (scene_id != -1) {
            requestMap["scene_id"] = scene_id
        }
        if (tagId != -1) {
            var parms = mutableMapOf<String,Any>()
            parms["condition"]="is"
            parms["form_type"]="select"
            parms["type"]="level"
            parms["value"] = mutableListOf(leadsTagList[tagId])
            requestMap["level"] = parms
        }
        // Filter entries are copied as they are; their values are not checked here.
        for ((k, v) in filterMap) {
            requestMap[k] = v
        }

        // Added to every request, whatever the user's filters.
        val statusMap = mutableMapOf<String, Any>()
        statusMap["condition"] = "is"
        statusMap["form_type"] = "text"
        statusMap["name"] = "呼叫状态"
        statusMap["type"] = "call_status"
        statusMap["value"] = mutableListOf("已呼叫")
        requestMap["call_status"] = statusMap

         // The isNot condition drops leads whose call_label is "1".
         var labelMap = mutableMapOf<String,Any>()
        labelMap["condition"]="isNot"
        labelMap["form_type"]="text"
        labelMap["name"]="呼叫状态"
        labelMap["type"]="call_label"
        labelMap["value"]= mutableListOf("1")
        requestMap["call_label"]=labelMap

        // The loading flag is consumed once, so the load-more and refresh requests that follow run
        // without a loading indicator.
        mViewModel.getClueList(requestMap, isRefresh,isShowLoading)
        isShowLoading=false
        // A refresh replaces the list, so the select-all state and count text go back to nothing
        // selected.
        if (isRefresh) {
            currentCheckBoxStatus = false
            mBind.checkbox.setImageDrawable(resources.getDrawable(R.drawable.ic_nor))
            mBind.tvNum.text = "共选择了0条线索"
        }
    }

    /**
     * Registers all observers. Those on the fragment itself outlive the view, while cluelistData
     * uses viewLifecycleOwner and so stops when the view is destroyed.
     */
    override fun onRequestSuccess() {
        super.onRequestSuccess()
        LiveDataEvent.clueCreateSuccessEvent.observe(this) {
            setParm(true)
        }
        mViewModel.run {
            cluelistData.observe(viewLifecycleOwner) {
                // With select-all on, the incoming page is checked before it is bound, so loaded
                // pages stay fully selected.
                if (currentCheckBoxStatus && it != null && it.list != null) {
                    for (c in it.list) {
                        c.checked = true
                    }
                }
                mAdapter.loadListSuccess(it, mBind.listSmartRefresh)
                if (currentCheckBoxStatus) {
                    showSelNum()
                }
                // Posts the total record count from the response.
                LiveDataEvent.updateCallDataEvent.postValue(it.dataCount)
            }
            // Appends rather than replaces, so each emission adds to the scenes already held.
            sceneListData.observe(this@CrmLeadsListFragment) {
                sceneList.addAll(it.list)
            }
            clueDelData.observe(this@CrmLeadsListFragment) {
                toast("删除成功")
                setParm(true)
            }
            // Only the first field named "level" is read; each setting entry is cast to String.
            filterFieldInfoData.observe(this@CrmLeadsListFragment) {
                for (c in it) {
                    if (c.field == "level") {
                        if (c.setting != null) {
                            for (s in c.setting) {
                                leadsTagList.add(s as String)
                            }
                        }
                        break
                    }
                }
            }
        }
        //监听刷新
        LiveDataEvent.clueCalledSortEvent.observe(this) {
            // The event map must hold these four keys with exactly these types; a missing key or
            // another type fails the cast.
            scene_id = it["scene_id"] as Int
            tagId = it["tagId"] as Int
            clueSortBean = it["clueSortBean"] as ClueSortBean
            filterMap = it["filter"] as MutableMap<String, Any>
            isShowLoading=true
            setParm(true)
            Log.i("TAG", "onRequestSuccess: " + scene_id + "    =====   " + clueSortBean)
        }

        // Both events only re-request page one and keep the current filters.
        LiveDataEvent.refreshLeadsListEvent.observe(this) {
            setParm(true)
        }
        //监听电话号码号码更新 或creat新增电话号码
        LiveDataEvent.addPhoneSuccess.observe(this) {
            setParm(true)
        }
    }

    /**
     * Empty result: clears the rows, stops the refresh and load-more state, posts a count of 0 and
     * hides the loading indicator.
     */
    override fun onRequestEmpty(loadStatus: LoadStatusEntity) {
        mAdapter.data.clear()
        mAdapter.notifyDataSetChanged()
        mBind.listSmartRefresh.apply {
            finishRefresh()
            finishRefreshWithNoMoreData()
        }
        mAdapter.setEmptyView(me.hgj.mvvmhelper.R.layout.layout_base_empty)
        LiveDataEvent.updateCallDataEvent.postValue(0)
        dismissLoadingExt()
    }

    /**
     * Only an error from the leads index request stops the refresh spinner and marks no more data;
     * other failing requests leave the list state alone.
     */
    override fun onRequestError(loadStatus: LoadStatusEntity) {
        super.onRequestError(loadStatus)
        Log.i("", "onRequestError:网络错误 ")
        if (loadStatus.requestCode == "crm_php/crm/leads/index") {
            mBind.listSmartRefresh.apply {
                finishRefresh()
                finishRefreshWithNoMoreData()
            }
        }
    }

    override fun showErrorUi(message: String) {
        super.showErrorUi(message)
        Log.i("", "showErrorUi:网络错误 ")
    }

    override fun onBindViewClick() {
        setOnclickNoRepeat(
            mBind.tvFilter, mBind.tvSort, mBind.tvBatch,
            mBind.tvLogOut, mBind.tvNext,
            mBind.edSearch,
            mBind.checkbox, mBind.tvDel, mBind.llManager
        ) {
            when (it) {
                mBind.llManager -> {

                }

                mBind.edSearch -> {
                    ARouter.getInstance().build("/crmui/activity/clue/CrmSearchClueActivity")
                        .navigation()
                }

                // Filter and sort open the same screen and differ only in currentPage (1 or 0);
                // both pass the current scene, tag index, sort, scenes and tag options.
                mBind.tvFilter -> {
                    ARouter.getInstance().build("/crmui/dialog/FilterCustomerActivity")
                        .withInt("currentPage", 1)
                        .withString("from", "called_leads")
                        .withInt("scene_id",scene_id)
                        .withInt("tagId",tagId)
                        .withSerializable("data",sceneList as Serializable)
                        .withSerializable("clueSortBean", clueSortBean as Serializable)
                        .withSerializable("taglist", leadsTagList as Serializable)
                        .navigation()
                }

                mBind.tvSort -> {
                    ARouter.getInstance().build("/crmui/dialog/FilterCustomerActivity")
                        .withInt("currentPage", 0)
                        .withString("from", "called_leads")
                        .withInt("scene_id",scene_id)
                        .withInt("tagId",tagId)
                        .withSerializable("data",sceneList as Serializable)
                        .withSerializable("clueSortBean", clueSortBean as Serializable)
                        .withSerializable("taglist", leadsTagList as Serializable)
                        .navigation()
                }

                // The first tap shows the batch bars and turns on row checkboxes; a second tap
                // only hides the bars.
                mBind.tvBatch -> {
                    if (mBind.llManager.visibility == View.GONE) {
                        mBind.llManager.visibility = View.VISIBLE
                        mBind.llBottom.visibility = View.VISIBLE
                        mAdapter.isShowCheckbox = true
                        mAdapter.notifyDataSetChanged()
                    } else {
                        mBind.llManager.visibility = View.GONE
                        mBind.llBottom.visibility = View.GONE
                    }
                }

                // Leaves batch mode, clearing every selection and hiding the row checkboxes.
                mBind.tvLogOut -> {
                    mBind.llManager.visibility = View.GONE
                    mBind.llBottom.visibility = View.GONE
                    initSelNum()
                    mAdapter.isShowCheckbox = false
                    mAdapter.notifyDataSetChanged()
                }

                // Collects checked leads_id values in list order and opens the detail screen with
                // them; nothing opens when none are checked.
                mBind.tvNext -> {
                    var selIdList = ArrayList<String>()
                    for (c in mAdapter.data) {
                        if (c.checked) {
                            selIdList.add(c.leads_id)
                        }
                    }
                    if (selIdList.size != 0) {
                        ARouter.getInstance().build("/crmui/activity/clue/CrmClueDetailActivity")
                            .withStringArrayList("ids", selIdList).withInt("from", 1)
                            .withString("leads_id", "").navigation()
                    } else {
                        toast("请选择线索")
                    }
                }

                // Header checkbox: checks or unchecks every loaded row depending on the current
                // select-all state, then recounts.
                mBind.checkbox -> {
                    if (!currentCheckBoxStatus) {
                        mBind.checkbox.setImageDrawable(resources.getDrawable(R.drawable.ic_sel))
                        for (c in mAdapter.data) {
                            c.checked = true
                        }
                        currentCheckBoxStatus = true
                    } else {
                        mBind.checkbox.setImageDrawable(resources.getDrawable(R.drawable.ic_nor))
                        for (c in mAdapter.data) {
                            c.checked = false
                        }
                        currentCheckBoxStatus = false
                    }
                    mAdapter.notifyDataSetChanged()
                    showSelNum()
                }

                // Deleting needs at least one checked row and a confirmation. On success, the
                // clueDelData observer shows a toast and reloads page one.
                mBind.tvDel -> {
                    var selIdList = ArrayList<String>()
                    for (c in mAdapter.data) {
                        if (c.checked) {
                            selIdList.add(c.leads_id)
                        }
                    }
                    if (selIdList.isEmpty()) {
                        toast("请选择要删除的线索")
                        return@setOnclickNoRepeat
                    }
                    showDelTipDialog(selIdList)
                }
            }
        }
    }

    /**
     * Nothing is shown when there is no current activity. The dialog can't be dismissed by back or
     * outside taps, only by its buttons, and confirming sends all ids in a single delete request.
     */
    private fun showDelTipDialog(idList: MutableList<String>) {
        currentActivity?.let {
            val dialog = CustomContentDialog(it, false)
            dialog.setOnSureListener {
                var requestMap = mutableMapOf<String, Any>()
                requestMap["id"] = idList
                mViewModel.getClueDel(requestMap)
                dialog.dismiss()
            }
            dialog.setOnCanlceListener {
                dialog.dismiss()
            }
            dialog.setTile("提示")
            dialog.setContent("确定删除线索？")
            dialog.setOklText("确定")
            dialog.setCancelText("取消")
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        }
    }

    /**
     * Clears every row flag and resets the header icon and count text, without redrawing the rows
     * itself.
     */
    private fun initSelNum() {
        for (c in mAdapter.data) {
            c.checked = false
        }
        currentCheckBoxStatus = false
        mBind.checkbox.setImageDrawable(resources.getDrawable(R.drawable.ic_nor))
        mBind.tvNum.text = "共选择了0条线索"
    }

    /**
     * Select-all is derived by comparing counts: 5 rows with 5 checked shows ic_sel, 4 checked
     * shows ic_nor. An empty list gives 0 == 0, so select-all reads as true.
     */
    private fun showSelNum() {
        idList.clear()
        if (mAdapter != null) {
            for (c in mAdapter.data) {
                if (c.checked) {
                    idList.add(c.leads_id)
                }
            }
        }
        mBind.tvNum.text = "共选择了" + idList.size + "条线索"
        currentCheckBoxStatus = idList.size == mAdapter.data.size
        if (currentCheckBoxStatus) {
            mBind.checkbox.setImageDrawable(resources.getDrawable(R.drawable.ic_sel))
        } else {
            mBind.checkbox.setImageDrawable(resources.getDrawable(R.drawable.ic_nor))
        }
    }

}
