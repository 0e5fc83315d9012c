/*
 * Shows a paged list of leads with pull-to-refresh, loaded through CrmCreateClueModel. Each
 * request carries a fixed call_label condition plus the current scene, sort and filter choices.
 * Every getClueList call goes through setParm, which is reached from the refresh and load-more
 * gestures, the first lazy load, becoming visible again, and several LiveDataEvent signals. In
 * batch mode the rows show checkboxes, and the header checkbox, the row toggles and showSelNum
 * keep currentCheckBoxStatus and the selected count in step. The checked lead ids go to a confirm
 * dialog that either deletes them or sends them through getBlackListReset, after which
 * refreshLeadsListEvent reloads the list.
 */
package com.dortezo.linphonelibrary.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.adapter.CrmBlackClueListAdapter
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
import com.dortezo.linphonelibrary.viewmodel.CrmCreateClueModel
import com.dralerix.crm.app.ext.PhoneDataExt
import java.io.Serializable
import me.hgj.mvvmhelper.base.getAppContext
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.dismissLoadingExt
import me.hgj.mvvmhelper.ext.getCurrentActivity
import me.hgj.mvvmhelper.ext.loadListSuccess
import me.hgj.mvvmhelper.ext.loadMore
import me.hgj.mvvmhelper.ext.refresh
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.hgj.mvvmhelper.ext.toast
import me.hgj.mvvmhelper.ext.vertical
import me.hgj.mvvmhelper.net.LoadStatusEntity

class CrmBlackListFragment : BaseFragment<CrmCreateClueModel, FragmentCrmLeadsListBinding>() {

    /**
     * True while every loaded row is checked. While it is set, the cluelistData observer marks
     * newly loaded rows as checked, and each refresh in setParm sets it back to false.
     */
    var currentCheckBoxStatus:Boolean = false
    /**
     * Passed to getClueList once and then cleared. Only clueCalledSortEvent sets it, so only the
     * reload that follows a new scene, sort or filter asks for the loading indicator.
     */
    var isShowLoading = false

    /**
     * Lazy, so the adapter is first built when initView attaches it to the RecyclerView.
     */
    private val mAdapter: CrmBlackClueListAdapter by lazy { CrmBlackClueListAdapter(2) }
    /**
     * Filled by the sceneListData observer with addAll, so later emissions add to the list rather
     * than replace it. It is passed to the filter screen.
     */
    var sceneList: MutableList<SceneBean> = ArrayList()
    /**
     * While order_field is empty, setParm sends no order_field or order_type.
     */
    var clueSortBean: ClueSortBean = ClueSortBean("", "", "")
    /**
     * -1 means no scene, and setParm leaves scene_id out of the request. tagId is never sent in
     * the request; it is only forwarded to the filter screen.
     */
    var scene_id = -1
    var tagId = -1
    /**
     * Rewritten by each showSelNum call. tvNext and tvDel build their own local id lists and do
     * not read this field.
     */
    var idList:MutableList<String> = ArrayList()
    /**
     * Each entry is copied unchanged into the request. clueCalledSortEvent replaces the whole map.
     */
    var filterMap:MutableMap<String,Any> = mutableMapOf()
    /**
     * Filled from the setting values of the "level" field returned by getFilterFieldList, then
     * handed to the filter screen as "taglist".
     */
    var leadsTagList:MutableList<String> = ArrayList()


    /**
     * Relabels tvNext as the transfer action and hides tvFilter and tvSort, so their click
     * branches below only run if something makes those views visible again.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mBind.tvNext.setText("转移")
        mBind.tvFilter.visibility = View.GONE
        mBind.tvSort.visibility = View.GONE
        //下拉刷新与上拉加载更多
        mBind.listSmartRefresh.run {
            // A pull passes refresh=true, which also clears the header selection state in setParm.
            // Load-more passes false and keeps the current selection.
            refresh {
                setParm(true)
            }
            loadMore {
                setParm(false)
            }
        }
        mBind.rvClue.run {
            divider { this@run.vertical() }
            adapter = mAdapter
        }
        mAdapter.setEmptyView(me.hgj.mvvmhelper.R.layout.layout_base_empty)
        // A row tap opens the lead detail only outside batch mode, and only when FastClickUtils
        // accepts the click.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (!FastClickUtils.validClick()){
                return@setOnItemClickListener
            }
            val bean:ClueListBean = adapter.data.get(position) as ClueListBean
            //管理状态不跳转
            if (!mAdapter.isShowCheckbox){
                ARouter.getInstance().build("/crmui/activity/clue/CrmClueDetailActivity")
                    .withString("leads_id",bean.leads_id)
                    .withInt("type",2)
                    .navigation()
            }

        }

        // Child views must be registered here before setOnItemChildClickListener receives their
        // clicks.
        mAdapter.addChildClickViewIds(R.id.checkbox)
        mAdapter.addChildClickViewIds(R.id.img_call)
        mAdapter.addChildClickViewIds(R.id.img_copy)

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val bean:ClueListBean = adapter.data.get(position) as ClueListBean
            when (view.id) {
                R.id.img_copy -> {
                    // An empty mobile becomes "--". What reaches the clipboard is the output of
                    // HidePhone, not the raw number.
                    val copyPhone = if (bean.mobile.isNullOrEmpty()) "--" else bean.mobile
                    CopyUtil.copyClicks(getAppContext(), HidePhoneUtils.getInstance().HidePhone(copyPhone))
                }

                R.id.checkbox -> {
                    // Flips only this row, redraws the list, then lets showSelNum recount and
                    // decide whether the header checkbox shows all-selected.
                    bean.checked = !bean.checked
                    mAdapter.notifyDataSetChanged()
                    showSelNum()
                }

                R.id.img_call -> {
                    // Calling is blocked in batch mode and for rows without a number, and only
                    // then is the fast-click check applied.
                    if(mAdapter.isShowCheckbox) return@setOnItemChildClickListener
                    if(bean.mobile.isNullOrEmpty())return@setOnItemChildClickListener

                    if (!FastClickUtils.validClick()){
                        return@setOnItemChildClickListener
                    }

                    // Null or empty fields become "" before setPhoneInfo. leads_id is passed as
                    // is, followed by the fixed arguments "" and "1".
                    val name = if (bean.name.isNullOrEmpty()) "" else bean.name
                    val source = if (bean.csource.isNullOrEmpty()) "" else bean.csource
                    val cid = if (bean.cid.isNullOrEmpty()) "" else bean.cid
                    val uid = if (bean.uid.isNullOrEmpty()) "" else bean.uid
                    val sid = if (bean.sid.isNullOrEmpty()) "" else bean.sid
                    val did = if (bean.did.isNullOrEmpty()) "" else bean.did
                    PhoneDataExt.getInstance().setPhoneInfo(
                        source,
                        bean.mobile,
                        cid,
                        name,
                        uid,
                        sid,
                        did,
                        bean.leads_id,"","1"
                    )
                    // The call info is stored first and the event fires after, so anything
                    // reacting to callPhoneInfoEvent already has that info.
                    LiveDataEvent.callPhoneInfoEvent.value = bean.mobile
                }
            }
        }
    }

    /**
     * isFirstShow stays true until lazyLoadData runs, so the first time the fragment becomes
     * visible it does not load twice. Later visibility changes to true reload from the first page.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Log.i("显示与隐藏","setUserVisibleHint: $isVisibleToUser")

        if(isVisibleToUser&&!isFirstShow){
            setParm(true)
        }
    }

    /**
     * Cleared only by lazyLoadData.
     */
    var isFirstShow:Boolean = true
    override fun lazyLoadData() {
        super.lazyLoadData()
        isFirstShow = false
        Log.i("TAG","lazyLoadData:线索 ")

        // The first load requests the list, the scene list and the filter fields together. Their
        // results arrive through the observers set up in onRequestSuccess.
        setParm(true)
        getSceneInfo()
        getTagInfo()

    }



    private fun getSceneInfo() {
        val data: MutableMap<String, Any> = LinkedHashMap<String, Any>()
        // Both lookups send types = crm_leads. The scene list feeds sceneList and the field list
        // feeds leadsTagList.
        data["types"] = "crm_leads"
        mViewModel.getSceneList(data)
    }

    private fun getTagInfo() {
        val data: MutableMap<String, Any> = LinkedHashMap<String, Any>()
        data["types"] = "crm_leads"
        mViewModel.getFilterFieldList(data)
    }

    /**
     * Fills the map in a fixed order: sort, scene, filterMap, then call_label. Because call_label
     * is written last, any "call_label" key in filterMap is overwritten.
     */
    private fun setParm(refresh:Boolean){
        val data: MutableMap<String, Any> = LinkedHashMap<String, Any>()
        if (clueSortBean!=null){
            // order_field and order_type are added together, and only when order_field is
            // non-empty.
            if (!clueSortBean.order_field.isNullOrEmpty()){
                data["order_field"] = clueSortBean.order_field!!
                data["order_type"] = clueSortBean.order_type!!
            }

        }

        if (scene_id!=-1) {
            data["scene_id"] = scene_id
        }

        for ((key,value) in filterMap) {
            data[key] = value
        }

        // A nested condition map that is the same on every call: condition "is", form_type "text",
        // type "call_label" and value list ["1"].
        var status:MutableMap<String, Any> = LinkedHashMap<String, Any>()
        status["condition"] = "is"
        status["form_type"] = "text"
        status["name"] = "呼叫状态"
        status["type"] = "call_label"
        var statusList:MutableList<String> = mutableListOf()
        statusList.add("1")
        status["value"] = statusList
        data["call_label"] = status

        // isShowLoading is used once. For example, after a sort event the reload shows loading,
        // and the next pull-to-refresh goes with false.
        mViewModel.getClueList(data, refresh,isShowLoading)
        isShowLoading = false

        // Only a refresh resets the header checkbox icon and the counter text. It also sets
        // currentCheckBoxStatus to false, so the next page is not auto-checked.
        if (refresh){
            currentCheckBoxStatus = false
            mBind.checkbox.setImageDrawable(resources.getDrawable(R.drawable.ic_nor))
            mBind.tvNum.setText("共选择0条线索")
        }

    }

    /**
     * Registers the observers. cluelistData uses viewLifecycleOwner, and the rest are bound to the
     * fragment's own lifecycle.
     */
    override fun onRequestSuccess() {
        super.onRequestSuccess()

        //监听通知添加线索成功刷新
        LiveDataEvent.clueCreateSuccessEvent.observe(this) {
            setParm(true)
        }

        mViewModel.cluelistData.observe(viewLifecycleOwner, Observer {
            // In select-all state the new rows are checked before the adapter sees them. For
            // example, 20 checked rows plus a loaded page of 20 gives 40 checked rows, and
            // showSelNum then shows 40.
            if (currentCheckBoxStatus&&it!=null&&it.list!=null){
                for (bean in it.list) {
                    bean.checked = true
                }
            }
            mAdapter.loadListSuccess(it, mBind.listSmartRefresh)
            if (currentCheckBoxStatus){
                showSelNum()
            }
            // Publishes the server's total count, not the number of rows loaded so far.
            LiveDataEvent.updateBlackDataEvent.postValue(it.dataCount)
        })



        mViewModel.sceneListData.observe(this) {
            sceneList.addAll(it.list)
        }


        LiveDataEvent.clueCalledSortEvent.observe(this) {
            // The event map must carry scene_id, tagId, clueSortBean and filter. All four are
            // replaced before a reload from page one with loading shown.
            scene_id = it?.get("scene_id") as Int
            tagId = it?.get("tagId") as Int
            clueSortBean = it?.get("clueSortBean") as ClueSortBean
            filterMap = it?.get("filter") as MutableMap<String, Any>
            isShowLoading = true
            setParm(true)
            Log.i("TAG","onRequestSuccess: "+scene_id+"    =====   "+clueSortBean)

        }



        LiveDataEvent.refreshLeadsListEvent.observe(this) {
            setParm(true)
        }

        //添加到号码库成功 刷新列表
        LiveDataEvent.addPhoneSuccess.observe(this) {
            setParm(true)
        }

       // After a delete succeeds, the list reloads from page one, which also resets the selection
       // header.
       mViewModel.clueDelData.observe(this) {
            toast("删除成功")
            setParm(true)
        }

        // Does not call setParm directly. Setting refreshLeadsListEvent triggers this fragment's
        // own observer above, and any other observer of that event, to reload.
        mViewModel.blackListResetData.observe(this) {
            toast("转移成功")
            LiveDataEvent.refreshLeadsListEvent.value = ""
        }

        //接收标签、自定义字段返回数据
        mViewModel.filterFieldInfoData.observe(this) {
            // Stops at the first field named "level" and appends each of its setting entries to
            // leadsTagList as a String.
            for (bean in it) {
                if (bean!!.field=="level"){
                    bean.setting?.let {
                        for (bean in it) {
                            leadsTagList.add(bean as String)
                        }
                    }
                    break
                }
            }
        }
    }

    /**
     * Does not call super. It clears the rows, ends the refresh with no more data, posts 0 as the
     * count and hides the loading dialog.
     */
    override fun onRequestEmpty(loadStatus: LoadStatusEntity) {
        mAdapter.data.clear()
        mAdapter.notifyDataSetChanged()
        mBind.listSmartRefresh.finishRefresh()
        mBind.listSmartRefresh.finishRefreshWithNoMoreData()
        mAdapter.setEmptyView(me.hgj.mvvmhelper.R.layout.layout_base_empty)
        LiveDataEvent.updateBlackDataEvent.postValue(0)
        dismissLoadingExt()
    }




    /**
     * Only a failed leads-list request stops the refresh and load-more state here. Other request
     * failures are left to the base class.
     */
    override fun onRequestError(loadStatus: LoadStatusEntity) {
        super.onRequestError(loadStatus)
        Log.i("","onRequestError:网络错误 ")
        if (loadStatus.requestCode == "crm_php/crm/leads/index" ){
            mBind.listSmartRefresh.finishRefresh()
            mBind.listSmartRefresh.finishRefreshWithNoMoreData()
        }
    }

    override fun showErrorUi(message: String) {
        super.showErrorUi(message)
        Log.i("","showErrorUi:网络错误 ")

    }




    /**
     * llManager is registered only so that taps on the batch bar are absorbed by the early return
     * below.
     */
    override fun onBindViewClick() {
        mBind.run {
            setOnclickNoRepeat(
                mBind.tvFilter,
                mBind.tvSort,
                mBind.tvBatch,
                mBind.tvLogOut,
                mBind.tvNext,
                mBind.edSearch,
                mBind.checkbox,
                mBind.tvDel,
                mBind.llManager
            ) {
                if (it==mBind.llManager){
                    return@setOnclickNoRepeat
                }
                when (it) {
                    mBind.edSearch -> {
                        ARouter.getInstance().build("/crmui/activity/clue/CrmSearchClueActivity").navigation()
                    }

                    // Filter and sort open the same screen, with currentPage 1 and 0 respectively.
                    // Both pass the current scene, tag, sort, scene list and tag list, and the
                    // choice comes back through clueCalledSortEvent.
                    mBind.tvFilter -> {
                        ARouter.getInstance().
                        build("/crmui/dialog/FilterCustomerActivity")
                            .withInt("currentPage",1)
                            .withString("from","called_leads")
                            .withInt("scene_id",scene_id)
                            .withInt("tagId",tagId)
                            .withSerializable("data", sceneList as Serializable)
                            .withSerializable("clueSortBean", clueSortBean as Serializable)
                            .withSerializable("taglist", leadsTagList as Serializable)
                            .navigation()
                    }

                    mBind.tvSort -> {
                        ARouter.getInstance().
                        build("/crmui/dialog/FilterCustomerActivity")
                            .withInt("currentPage",0)
                            .withString("from","called_leads")
                            .withInt("scene_id",scene_id)
                            .withInt("tagId",tagId)
                            .withSerializable("data", sceneList as Serializable)
                            .withSerializable("clueSortBean", clueSortBean as Serializable)
                            .withSerializable("taglist", leadsTagList as Serializable)
                            .navigation()
                    }

                    // Showing the batch bars also turns on row checkboxes and redraws every row.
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

                    // Leaves batch mode: hides both bars, unchecks every row, resets the header
                    // and counter, and hides the checkboxes.
                    mBind.tvLogOut -> {
                        mBind.llManager.visibility = View.GONE
                        mBind.llBottom.visibility = View.GONE
                        initSelNum()
                        mAdapter.isShowCheckbox = false
                        mAdapter.notifyDataSetChanged()
                    }

                    // The transfer action collects the checked ids from every loaded row. With
                    // none checked it only shows a toast; otherwise it asks for confirmation
                    // first.
                    mBind.tvNext -> {
                        val idList: MutableList<String> = mutableListOf()
                        for (bean in mAdapter.data) {
                            if (bean.checked){
                                idList.add(bean.leads_id!!)
                            }
                        }

                        if(idList.isNullOrEmpty()) {
                            toast("请选择线索")
                        }else{
                            showBlacklistTipDialog(idList)
                        }
                    }

                    // Sets every loaded row to the opposite of the current select-all state.
                    // showSelNum then recomputes currentCheckBoxStatus from the actual counts.
                    mBind.checkbox -> {
                        if (!currentCheckBoxStatus){
                            mBind.checkbox.setImageDrawable(resources.getDrawable(R.drawable.ic_sel))
                            for (bean in mAdapter.data) {
                                bean.checked = true
                            }
                            currentCheckBoxStatus = true
                        }else{
                            mBind.checkbox.setImageDrawable(resources.getDrawable(R.drawable.ic_nor))
                            for (bean in mAdapter.data) {
                                bean.checked = false
                            }
                            currentCheckBoxStatus = false
                        }

                        mAdapter.notifyDataSetChanged()
                        showSelNum()
                    }

                    // Collects checked ids the same way as the transfer action but goes to the
                    // delete confirmation.
                    mBind.tvDel -> {
                        val idList: MutableList<String> = mutableListOf()
                        for (bean in mAdapter.data) {
                            if (bean.checked) idList.add(bean.leads_id!!)
                        }
                        if (idList.isNullOrEmpty()) {
                            toast("请选择要删除的线索")
                        }else {
                            showDelTipDialog(idList)
                        }
                    }
                }
            }
        }
    }
    /**
     * Does nothing without a current activity. Confirming sends the ids under key "id" to
     * getClueDel, and the result arrives through clueDelData. Back presses and taps outside are
     * ignored.
     */
    private fun showDelTipDialog(idList: List<String>) {
        if (getCurrentActivity() == null)return
        val dialog = CustomContentDialog(getCurrentActivity()!!, false)
        dialog.setOnSureListener {
            var params: MutableMap<String, Any> = mutableMapOf()
            params["id"] = idList
            mViewModel.getClueDel(params)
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

    /**
     * Same dialog flow as delete, but the ids go under key "ids" to getBlackListReset, and success
     * arrives through blackListResetData.
     */
    private fun showBlacklistTipDialog(idList: List<String>) {
        if (getCurrentActivity() == null)return
        val dialog = CustomContentDialog(getCurrentActivity()!!, false)
        dialog.setOnSureListener {
            var params: MutableMap<String, Any> = mutableMapOf()
            params["ids"] = idList
            mViewModel.getBlackListReset(params)
            dialog.dismiss()
        }
        dialog.setOnCanlceListener {
            dialog.dismiss()
        }
        dialog.setTile("提示")
        dialog.setContent("转移会把黑名单线索转移到未呼叫，是否继续？")
        dialog.setOklText("继续")
        dialog.setCancelText("取消")
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Unchecks the rows in place without redrawing; the caller calls notifyDataSetChanged
     * afterwards.
     */
    private fun initSelNum(){
        for (bean in mAdapter.data) {
            bean.checked = false
        }
        currentCheckBoxStatus = false
        mBind.checkbox.setImageDrawable(resources.getDrawable(R.drawable.ic_nor))
        mBind.tvNum.setText("共选择0条线索")
    }

    /**
     * Rebuilds idList from all loaded rows and marks select-all only when every row is checked.
     * For example, 3 of 5 shows 3 with the ic_nor icon, and 5 of 5 sets currentCheckBoxStatus with
     * ic_sel. With no rows, 0 equals 0, so the status becomes true.
     */
    private fun showSelNum(){
        idList.clear()
        mAdapter?.let {
            for (bean in mAdapter.data) {
                if (bean.checked) idList.add(bean.leads_id!!)
            }
        }
        mBind.tvNum.setText("共选择了"+idList.size+"条线索")
        currentCheckBoxStatus = idList.size == mAdapter.data.size
        if (currentCheckBoxStatus){
            mBind.checkbox.setImageDrawable(resources.getDrawable(R.drawable.ic_sel))
        }else{
            mBind.checkbox.setImageDrawable(resources.getDrawable(R.drawable.ic_nor))
        }
    }
}
