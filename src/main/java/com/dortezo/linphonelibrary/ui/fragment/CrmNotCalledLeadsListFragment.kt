/*
 * Shows a paged, pull-to-refresh list of leads that have not been called yet, with per-row copy,
 * notes and call actions and a batch mode for selecting, opening or deleting several leads. Every
 * list request goes through setParm, which merges the sort, scene, level tag and filter state held
 * in this fragment's fields into one map and always adds a not-called call_status condition. Pages
 * come back through the view model's cluelistData, which fills the adapter and posts the total
 * count on updateNoCallDataEvent. Selection lives in each row's checked flag plus
 * currentCheckBoxStatus, and showSelNum rebuilds the count label and the select-all icon from the
 * rows.
 */
package com.dortezo.linphonelibrary.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.adapter.CrmClueListAdapter
import com.dortezo.linphonelibrary.app.base.BaseFragment
import com.dortezo.linphonelibrary.app.ext.LiveDataEvent
import com.dortezo.linphonelibrary.app.util.CopyUtil
import com.dortezo.linphonelibrary.app.util.FastClickUtils
import com.dortezo.linphonelibrary.app.util.HidePhoneUtils
import com.dortezo.linphonelibrary.data.model.ClueSortBean
import com.dortezo.linphonelibrary.data.model.SceneBean
import com.dortezo.linphonelibrary.databinding.FragmentCrmLeadsListBinding
import com.dortezo.linphonelibrary.ui.CustomContentDialog
import com.dortezo.linphonelibrary.ui.activity.CrmNotesCallActivity
import com.dortezo.linphonelibrary.viewmodel.CrmCreateClueModel
import com.dralerix.crm.app.ext.PhoneDataExt
import java.io.Serializable
import me.hgj.mvvmhelper.base.getAppContext
import me.hgj.mvvmhelper.ext.toast
import me.hgj.mvvmhelper.ext.dismissLoadingExt
import me.hgj.mvvmhelper.ext.getCurrentActivity
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.vertical
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.hgj.mvvmhelper.ext.refresh
import me.hgj.mvvmhelper.ext.loadMore
import me.hgj.mvvmhelper.ext.loadListSuccess
import me.hgj.mvvmhelper.net.LoadStatusEntity

/**
 * Checkbox toggles, select-all and batch mode change checked flags or checkbox visibility on many
 * rows at once, so the whole list is redrawn with notifyDataSetChanged.
 */
@SuppressLint("NotifyDataSetChanged")
class CrmNotCalledLeadsListFragment :
    BaseFragment<CrmCreateClueModel, FragmentCrmLeadsListBinding>() {

    /**
     * True means select-all is on; while it holds, rows of each newly loaded page are marked
     * checked before they reach the adapter, and showSelNum turns it off as soon as any row is
     * unchecked.
     */
    var currentCheckBoxStatus = false
    /**
     * One-shot flag: the sort event sets it, setParm passes it to getClueList once and then clears
     * it, so later refreshes run without it.
     */
    var isShowLoading = false
    private val mAdapter: CrmClueListAdapter by lazy { CrmClueListAdapter(0) }

    /**
     * Rows from sceneListData are appended here and the whole list is handed to the filter screen.
     */
    var sceneList = mutableListOf<SceneBean>()
    /**
     * With an empty order_field no sort parameters are sent at all.
     */
    var clueSortBean: ClueSortBean = ClueSortBean("", "", "")
    /**
     * -1 means no scene condition; any other value is sent as scene_id.
     */
    var scene_id = -1
    /**
     * -1 means no level condition; otherwise it is an index into leadsTagList.
     */
    var tagId = -1
    /**
     * Rebuilt from scratch by showSelNum with the leads_id of every checked row.
     */
    var idList = mutableListOf<String>()
    /**
     * Replaced whole by the sort event; each entry is copied into every request.
     */
    var filterMap = mutableMapOf<String, Any>()
    /**
     * Level option strings taken from the filter field list response.
     */
    var leadsTagList = mutableListOf<String>()

    /**
     * Cleared by lazyLoadData, so setUserVisibleHint only reloads after the first load has
     * happened.
     */
    var isFirstShow: Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        // Refresh asks for the first page and load-more for the next one, both built from the same
        // current filter state.
        mBind.listSmartRefresh
            .refresh {
                setParm(true)
            }
            .loadMore {
                setParm(false)
            }
        mBind.rvClue.run {
            divider {
                this@run.vertical()
            }
            adapter = mAdapter
        }
        mAdapter.setEmptyView(me.hgj.mvvmhelper.R.layout.layout_base_empty)
        // Tapping a row opens its detail only outside batch mode; in batch mode rows change only
        // through their checkbox child view.
        mAdapter.setOnItemClickListener { _, _, position ->
            if (!FastClickUtils.validClick()) {
                return@setOnItemClickListener
            }
            var bean = mAdapter.data[position]
            if (!mAdapter.isShowCheckbox) {
                ARouter.getInstance().build("/crmui/activity/clue/CrmClueDetailActivity")
                    .withString("leads_id", bean.leads_id)
                    .navigation()
            }
        }
        // Child clicks reach setOnItemChildClickListener only for the ids registered here.
        mAdapter.addChildClickViewIds(
            R.id.checkbox,
            R.id.img_call,
            R.id.img_notes,
            R.id.img_copy
        )
        mAdapter.setOnItemChildClickListener { adapter, v, position ->
            var bean = mAdapter.data[position]
            when (v.id) {
                R.id.img_copy -> {
                    // A missing or empty mobile becomes "--" before masking, so the clipboard
                    // always gets some text.
                    CopyUtil.copyClicks(
                        getAppContext(),
                        HidePhoneUtils.getInstance().HidePhone(if (bean.mobile.isNullOrEmpty()) "--" else bean.mobile)
                    )
                }

                R.id.checkbox -> {
                    // After the toggle, showSelNum may switch select-all on when this was the last
                    // unchecked row.
                    bean.checked = !bean.checked
                    mAdapter.notifyDataSetChanged()
                    showSelNum()
                }

                R.id.img_notes -> {
                    // Rows without a mobile open nothing.
                    if (!bean.mobile.isNullOrEmpty()) {
                        startActivity(Intent(
                            requireActivity(),
                            CrmNotesCallActivity::class.java
                        ).apply {
                            putExtra("phone", bean.mobile)
                            putExtra("source", "")
                            putExtra("id", bean.leads_id)
                        })
                    }
                }

                R.id.img_call -> {
                    // Calling is blocked in batch mode, for rows without a mobile and for clicks
                    // that FastClickUtils rejects.
                    if (mAdapter.isShowCheckbox) {
                        return@setOnItemChildClickListener
                    }
                    if (bean.mobile.isNullOrEmpty()) {
                        return@setOnItemChildClickListener
                    }
                    if (!FastClickUtils.validClick()) {
                        return@setOnItemChildClickListener
                    }
                    // empty or missing fields are passed on as ""
                    PhoneDataExt.getInstance().setPhoneInfo(
                        bean.csource.orEmpty(),
                        bean.mobile,
                        bean.cid.orEmpty(),
                        bean.name.orEmpty(),
                        bean.uid.orEmpty(),
                        bean.sid.orEmpty(),
                        bean.did.orEmpty(),
                        bean.leads_id,
                        "", "1"
                    )
                    // The phone info is stored before the number is posted, so observers of
                    // callPhoneInfoEvent that react to the value find the matching info already
                    // set.
                    LiveDataEvent.callPhoneInfoEvent.value = bean.mobile
                }

            }
        }

    }

    /**
     * Each time this page becomes visible again after the first lazy load, the first page is
     * reloaded; the very first showing is left to lazyLoadData.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Log.i("显示与隐藏", "setUserVisibleHint: $isVisibleToUser")
        if (isVisibleToUser && !isFirstShow) {
            setParm(true)
        }
    }

    /**
     * First load: after isFirstShow is cleared, the list, the scene list and the filter fields are
     * requested in turn.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        isFirstShow = false
        Log.i("TAG", "lazyLoadData:线索 ")
        setParm(true)
        //获取场景信息
        getSceneInfo()
        //获取标签信息
        getTagInfo()
    }

    //获取标签信息
    private fun getTagInfo() {
        // The answer arrives in filterFieldInfoData, whose observer pulls the level options out of
        // it.
        mViewModel.getFilterFieldList(mutableMapOf<String, Any>().apply {
            put("types", "crm_leads")
        })
    }

    //获取场景信息
    private fun getSceneInfo() {
        mViewModel.getSceneList(mutableMapOf<String, Any>().apply {
            put("types", "crm_leads")
        })
    }

    /**
     * Example: scene_id 3, tagId 1 and leadsTagList ["A", "B"] give scene_id=3, a level map
     * {condition is, form_type select, type level, value [B]}, any filterMap entries and the
     * call_status map.
     */
    private fun setParm(isRefresh: Boolean) {
        mutableMapOf<String, Any?>().apply {
            // order_type is sent only together with a non-empty order_field.
            clueSortBean?.apply {
                if (order_field.isNullOrEmpty()) {

                } else {
                    put("order_field", clueSortBean.order_field)
                    put("order_type", clueSortBean.order_type)
                }
            }
            if (scene_id != -1) {
                put("scene_id", scene_id)
            }
            // Entries here are put after scene_id, so a scene_id key in filterMap wins, while
            // level and call_status are put afterwards and override same-named filter keys.
            for ((key, value) in filterMap) {
                put(key, value)
            }
            if (tagId != -1) {
                var find = leadsTagList[tagId]
                mutableMapOf<String, Any?>().let {
                    it["condition"] = "is"
                    it["form_type"] = "select"
                    it["type"] = "level"
                    it["value"] = mutableListOf(find)
                    put("level", it)
                }
            }
            // Added to every request, so this list only ever asks for leads whose call status is
            // the not-called value.
            mutableMapOf<String, Any?>().let {
                it["condition"] = "is"
                it["form_type"] = "text"
                it["name"] = "呼叫状态"
                it["type"] = "call_status"
                it["value"] = mutableListOf("未呼叫")
                put("call_status", it)
            }
            // The map is passed on with its nullable value type cast away; isRefresh chooses
            // between first page and next page.
            mViewModel.getClueList(this as MutableMap<String, Any>, isRefresh, this@CrmNotCalledLeadsListFragment.isShowLoading)
            Log.i("TAG", "onRequestSuccess: $this")
            this@CrmNotCalledLeadsListFragment.isShowLoading = false
            // A refresh resets select-all and the count label to zero before the new page arrives.
            if (isRefresh) {
                currentCheckBoxStatus = false
                mBind.checkbox.setImageDrawable(resources.getDrawable(R.drawable.ic_nor))
                mBind.tvNum.text = "共选择了0条线索"
            }
        }
    }

    /**
     * Held so onDestroyView can remove the forever observer, which otherwise stays attached after
     * the view is gone.
     */
    private var delLeadsObserver: Observer<String>? = null

    override fun onDestroyView() {
        delLeadsObserver?.let { LiveDataEvent.delLeadsInfoEvent.removeObserver(it) }
        super.onDestroyView()
    }

    override fun onRequestSuccess() {
        super.onRequestSuccess()
        // Observed while stopped too: a lead screen above strikes off each lead it dials in turn.
        LiveDataEvent.delLeadsInfoEvent.observeForever(Observer<String> {
            try {
                // Empty ids are ignored; the first row with a matching id is removed, the count
                // recomputed, 1 posted to updateDelCallCountEvent and the first page reloaded when
                // the list is left empty. break ends the loop right after the remove, so iteration
                // never continues over the changed list.
                if (it.isNotEmpty()) {
                    for (item in mAdapter.data) {
                        Log.i("TAG", "onRequestSuccess: ")
                        if (item.leads_id == it) {
                            mAdapter.remove(item)
                            showSelNum()
                            LiveDataEvent.updateDelCallCountEvent.postValue(1)
                            if (mAdapter.data.size == 0) {
                                setParm(true)
                            }
                            break
                        }
                    }

                }
            } catch (e: Exception) {

            }

        }.also { delLeadsObserver = it })
        //创建线索数据成功
        LiveDataEvent.clueCreateSuccessEvent.observe(this) {
            //重新拉取线索列表
            setParm(true)
        }
        // Under select-all, rows of each incoming page are checked before loadListSuccess, so
        // pages added by load-more join the selection, and the label is recomputed afterwards.
        mViewModel.cluelistData.observe(viewLifecycleOwner) { state ->
            //判断是否是全选状态，需要在列表加载之前进行处理
            if (currentCheckBoxStatus) {
                if (state?.list != null) {
                    val data = state.list
                    data!!.forEach {
                        it.checked = true
                    }
                }
            }
            mAdapter.loadListSuccess(state, mBind.listSmartRefresh)
            if (currentCheckBoxStatus) {
                showSelNum()
            }
            LiveDataEvent.updateNoCallDataEvent.postValue(state.dataCount)
        }
        // Rows are appended on every emission, never cleared.
        mViewModel.sceneListData.observe(this) { state ->
            sceneList.addAll(state.list)
        }
        // The event map must carry scene_id and tagId as Int, clueSortBean as ClueSortBean and
        // filter as a map; it replaces all four fields and reloads with the loading flag on.
        LiveDataEvent.clueNotCalledSortEvent.observe(this) {
            scene_id = it.get("scene_id") as Int
            tagId = it["tagId"] as Int
            clueSortBean = it.get("clueSortBean") as ClueSortBean
            filterMap = it["filter"] as MutableMap<String, Any>
            isShowLoading = true
            setParm(true)
            Log.i("TAG", "onRequestSuccess: $scene_id    =====   $clueSortBean")
        }
        //刷新线索列表
        LiveDataEvent.refreshLeadsListEvent.observe(this) {
            setParm(true)
        }
        //添加手机号成功回调
        LiveDataEvent.addPhoneSuccess.observe(this){
            setParm(true)
        }

        // After a batch delete the first page is reloaded so the removed leads disappear.
        mViewModel.clueDelData.observe(this) {
            "删除成功".toast()
            setParm(true)
        }
        // Only the first field named level is used; each of its setting entries is cast to String
        // and appended to leadsTagList.
        mViewModel.filterFieldInfoData.observe(this){
            for (item in it){
                if (item.field == "level"){
                    if (item.setting != null){
                        for (it1 in item.setting){
                            leadsTagList.add(it1 as String)
                        }
                    }
                    break
                }
            }
        }
    }

    /**
     * An empty answer clears the rows, ends refreshing with no more data to load and posts 0 as
     * the count.
     */
    override fun onRequestEmpty(loadStatus: LoadStatusEntity) {
        mAdapter.data.clear()
        mAdapter.notifyDataSetChanged()
        mBind.listSmartRefresh.finishRefresh()
        mBind.listSmartRefresh.finishRefreshWithNoMoreData()
        mAdapter.setEmptyView(me.hgj.mvvmhelper.R.layout.layout_base_empty)
        LiveDataEvent.updateNoCallDataEvent.postValue(0)
        dismissLoadingExt()
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        super.onRequestError(loadStatus)
        Log.i("", "onRequestError:网络错误 ")
        // Only a failed leads list request stops the refresh and load-more indicators.
        if (loadStatus.requestCode == "crm_php/crm/leads/index") {
            mBind.listSmartRefresh.finishRefresh()
            mBind.listSmartRefresh.finishRefreshWithNoMoreData()
        }
    }

    override fun showErrorUi(message: String) {
        super.showErrorUi(message)
        Log.i("", "showErrorUi:网络错误 ")
    }

    override fun onBindViewClick() {
        // Each listed view gets a click handler that drops repeated taps.
        setOnclickNoRepeat(
            mBind.tvFilter, mBind.tvSort, mBind.tvBatch, mBind.tvLogOut, mBind.tvNext,
            mBind.edSearch, mBind.checkbox, mBind.tvDel, mBind.llManager
        ) {
            when (it) {
                mBind.llManager -> {

                }

                mBind.edSearch -> {
                    ARouter.getInstance().build("/crmui/activity/clue/CrmSearchClueActivity")
                        .navigation()
                }

                // Filter and sort open the same screen, differing only in currentPage (1 here, 0
                // for sort), and pass the current scene, tag, sort and option lists along.
                mBind.tvFilter -> {
                    ARouter.getInstance().build("/crmui/dialog/FilterCustomerActivity")
                        .withInt("currentPage", 1)
                        .withString("from", "not_called_leads")
                        .withInt("scene_id", scene_id)
                        .withInt("tagId", tagId)
                        .withSerializable("data", sceneList as Serializable)
                        .withSerializable("clueSortBean", clueSortBean as Serializable)
                        .withSerializable("taglist", leadsTagList as Serializable)
                        .navigation()
                }

                mBind.tvSort -> {
                    ARouter.getInstance().build("/crmui/dialog/FilterCustomerActivity")
                        .withInt("currentPage", 0)
                        .withString("from", "not_called_leads")
                        .withInt("scene_id", scene_id)
                        .withInt("tagId", tagId)
                        .withSerializable("data", sceneList as Serializable)
                        .withSerializable("clueSortBean", clueSortBean as Serializable)
                        .withSerializable("taglist", leadsTagList as Serializable)
                        .navigation()
                }

                // Entering batch mode shows the manager and bottom bars and turns on row
                // checkboxes.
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

                // Leaving batch mode clears every selection and hides the checkboxes again.
                mBind.tvLogOut -> {
                    mBind.llManager.visibility = View.GONE
                    mBind.llBottom.visibility = View.GONE
                    initSelNum()
                    mAdapter.isShowCheckbox = false
                    mAdapter.notifyDataSetChanged()
                }

                // The checked ids are passed as a list with from set to 1 and an empty leads_id;
                // with none checked only a toast is shown.
                mBind.tvNext -> {
                    val ids = ArrayList<String>()
                    mAdapter.data.forEach {
                        if (it.checked) {
                            ids.add(it.leads_id)
                        }
                    }
                    if (ids.size != 0) {
                        ARouter.getInstance().build("/crmui/activity/clue/CrmClueDetailActivity")
                            .withStringArrayList("ids", ids)
                            .withInt("from", 1)
                            .withString("leads_id", "")
                            .navigation()
                    } else {
                        "请选择线索".toast()
                    }
                }

                // Select-all flips every loaded row to the new state and swaps the icon to match.
                mBind.checkbox -> {
                    if (!currentCheckBoxStatus) {
                        mBind.checkbox.setImageDrawable(resources.getDrawable(R.drawable.ic_sel))
                        mAdapter.data.forEach {
                            it.checked = true
                        }
                        currentCheckBoxStatus = true
                    } else {
                        mBind.checkbox.setImageDrawable(resources.getDrawable(R.drawable.ic_nor))
                        mAdapter.data.forEach {
                            it.checked = false
                        }
                        currentCheckBoxStatus = false
                    }
                    mAdapter.notifyDataSetChanged()
                    showSelNum()
                }

                // Deleting needs at least one checked row and always asks for confirmation first.
                mBind.tvDel -> {
                    val ids = ArrayList<String>()
                    mAdapter.data.forEach {
                        if (it.checked) {
                            ids.add(it.leads_id)
                        }
                    }
                    if (ids.isEmpty()) {
                        "请选择要删除的线索".toast()
                    } else {
                        showDelTipDialog(ids)
                    }
                }
            }
        }
    }

    /**
     * The dialog cannot be dismissed by back or outside taps; confirming sends the ids under the
     * key "id" to getClueDel and closes it.
     */
    private fun showDelTipDialog(idList: List<String>) {
        if (getCurrentActivity() != null) {
            val dialog = getCurrentActivity()?.let { CustomContentDialog(it, false) }
            dialog?.setOnSureListener { view ->
                var map = mutableMapOf<String, Any>()
                map["id"] = idList
                mViewModel.getClueDel(map)
                dialog.dismiss()
            }
            dialog?.setOnCanlceListener {
                dialog.dismiss()
            }
            dialog?.setTile("提示")
            dialog?.setContent("确定删除线索？")
            dialog?.setOklText("确定")
            dialog?.setCancelText("取消")
            dialog!!.setCancelable(false)
            dialog!!.setCanceledOnTouchOutside(false)
            dialog!!.show()
        }
    }

    /**
     * Unchecks every row and resets select-all, its icon and the count label to zero.
     */
    private fun initSelNum() {
        mAdapter.data.forEach {
            it.checked = false
        }
        currentCheckBoxStatus = false
        mBind.checkbox.setImageDrawable(resources.getDrawable(R.drawable.ic_nor))
        mBind.tvNum.text = "共选择了0条线索"
    }

    /**
     * Example: with 3 rows and 2 checked the label shows 2 and select-all turns off; with all 3
     * checked it turns on. An empty list gives 0 == 0, so the select-all icon shows as selected.
     */
    private fun showSelNum() {
        idList.clear()
        mAdapter.data.forEach {
            if (it.checked) {
                idList.add(it.leads_id)
            }
        }
        mBind.tvNum.text = "共选择了${idList.size}条线索"
        if (idList.size == mAdapter.data.size) {
            currentCheckBoxStatus = true
            mBind.checkbox.setImageDrawable(resources.getDrawable(R.drawable.ic_sel))
        } else {
            currentCheckBoxStatus = false
            mBind.checkbox.setImageDrawable(resources.getDrawable(R.drawable.ic_nor))
        }
    }


}
