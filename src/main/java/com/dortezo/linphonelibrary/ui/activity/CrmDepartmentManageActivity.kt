/*
 * Lets the user pick departments and, optionally, people from a department tree, then returns the
 * picks to the calling screen. initView reads the intent flags, sets up a horizontal breadcrumb
 * list and a vertical department list, and asks the view model for the tree. onRequestSuccess
 * subscribes to the tree data and to shared LiveDataEvent streams that add breadcrumb entries and
 * report items being checked or unchecked. Those streams and the click handlers share the
 * breadcrumb and the selection lists. The next button checks the selection, turns it into id/name
 * pairs and finishes with result code 100003.
 */
package com.dortezo.linphonelibrary.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import com.dortezo.linphonelibrary.app.ext.LiveDataEvent
import com.dortezo.linphonelibrary.app.ext.initBack
import com.dortezo.linphonelibrary.data.model.TempBean
import com.dortezo.linphonelibrary.data.model.TreeBean
import com.dortezo.linphonelibrary.data.model.UserIdBean
import com.dortezo.linphonelibrary.databinding.ActivityCrmDepartmentManageBinding
import com.dortezo.linphonelibrary.viewmodel.CrmCreateClueModel
import com.dralerix.crm.app.base.BaseActivity
import com.dralerix.crm.crmui.adapter.DeptListAdapter
import com.dralerix.crm.crmui.adapter.DeptTitleListAdapter
import me.hgj.mvvmhelper.ext.colorExt
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.dp
import me.hgj.mvvmhelper.ext.horizontal
import me.hgj.mvvmhelper.ext.setOnclick
import me.hgj.mvvmhelper.ext.toast
import me.hgj.mvvmhelper.ext.vertical
import me.hgj.mvvmhelper.util.decoration.DividerOrientation

class CrmDepartmentManageActivity : BaseActivity<CrmCreateClueModel, ActivityCrmDepartmentManageBinding>() {

    /**
     * Toolbar title, replaced in initView when a non-zero company_id is passed.
     */
    var showTitle = "员工和部门"
    var from = 0
    var company_id = 0
    /**
     * Breadcrumb path shown in reclerview2, with the root department at index 0; clicking an
     * earlier crumb cuts the path back to it.
     */
    private val titleList = ArrayList<TreeBean>()
    /**
     * Lazy, so the adapter is built when initView first touches it, after isShowUser has been read
     * from the intent.
     */
    private val mAdapter: DeptListAdapter by lazy { DeptListAdapter(isShowUser) }
    private val mTitleAdapter: DeptTitleListAdapter by lazy { DeptTitleListAdapter() }
    /**
     * Top-level departments from deptData; element 0 is the root shown in the rlDep row and
     * toggled by imgSel.
     */
    val depList: MutableList<TreeBean> = arrayListOf()
    /**
     * In single-select mode these lists hold at most one entry, because the event handlers clear
     * them before adding.
     */
    val selDepList: MutableList<TreeBean> = arrayListOf()
    val selUserList: MutableList<UserIdBean> = arrayListOf()
    var isSingle = true
    var isShowUser = true
    /**
     * Id of the first department received; stays -1 until the tree arrives, so no crumb matches it
     * before then.
     */
    var firstlayerId = -1
    override fun initView(savedInstanceState: Bundle?) {
        isSingle = intent.getBooleanExtra("isSingle",true) //是否是单选
        isShowUser = intent.getBooleanExtra("isShowUser",true) //是否显示用户
        from = intent.getIntExtra("from",0) //从哪里来
        company_id = intent.getIntExtra("company_id",0) //公司id
        if (company_id != 0){
            showTitle = "部门"
        }
        mToolbar.initBack(showTitle) {
            finish()
        }
        // reclerview2 holds the breadcrumb path and reclerview3 holds the department list for the
        // current level.
        mBind.reclerview2.horizontal().adapter = mTitleAdapter
        mBind.reclerview3.vertical().divider { setColor(com.dortezo.linphonelibrary.R.color.crm_common_line.colorExt);setDivider(1.dp);setIncludeVisible(true);orientation =
            DividerOrientation.VERTICAL }.adapter = mAdapter
        mAdapter.addChildClickViewIds(com.dortezo.linphonelibrary.R.id.img_sel)
        mAdapter.setOnItemChildClickListener { adapter, view, i ->
            val bean = adapter.data[i] as TreeBean
        }
        mAdapter.setOnItemClickListener { adapter, view, i ->
            val bean = adapter.data[i] as TreeBean
        }
        // Clicking the last crumb does nothing, since that level is already shown. Clicking the
        // root brings back the rlDep row and empties the list; any other crumb leaves only that
        // bean in the list.
        mTitleAdapter.setOnItemClickListener { adapter, view, i ->
            val bean = adapter.data[i] as TreeBean
            if (i == adapter.data.size -1){
                return@setOnItemClickListener
            }
            if (bean.id == firstlayerId){
                mBind.rlDep.visibility = View.VISIBLE
                mAdapter.data.clear()
                mAdapter.notifyDataSetChanged()
            }else{
                mAdapter.data.clear()
                mAdapter.data.add(bean)
                mAdapter.setList(mAdapter.data)
            }
            // Keeps crumbs 0..i, e.g. a path [A, B, C, D] clicked at i = 1 becomes [A, B].
            val list = arrayListOf<TreeBean>()
            for (i2 in 0..i step 1) {
                list.add(titleList[i2])
            }
            titleList.clear()
            titleList.addAll(list)
            mTitleAdapter.setList(titleList)
        }
        // Only an empty query is handled, with a toast; returning false leaves the editor action
        // unconsumed.
        mBind.edSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH){
                val searchContent = mBind.edSearch.text.toString()
                if (searchContent.isEmpty()){
                    "请输入搜索内容".toast()
                }
            }
            false
        }
        // Always asks for the tree form; company_id is added only when one was passed.
        val hashMap = mutableMapOf<String, Any>("type" to "tree")
        if (company_id!=0){
            hashMap["company_id"] = company_id
        }
        mViewModel.getDeptInfo(hashMap)

        // Shows the counter with zero selections before any data arrives.
        showSelDep()
    }

    /**
     * The label counts only departments when users are hidden, otherwise people and departments.
     */
    private fun showSelDep(){
        if (!isShowUser){
            mBind.tvSelDep.text = "已选择： ${selDepList.size} 个部门"
        }else{
            mBind.tvSelDep.text = "已选择：${selUserList.size}个人 ${selDepList.size} 个部门"
        }
    }

    override fun onRequestSuccess() {
        // observe(this) ties each subscription to this activity's lifecycle.
        mViewModel.deptData.observe(this){
            // A null or empty result leaves the screen unchanged.
            if (it==null || it.size==0) return@observe
            depList.addAll(it)
            mBind.rlDep.visibility = View.VISIBLE
            // The first department becomes the root: its name fills the rlDep row and its id marks
            // the root crumb.
            val bean = it[0] as TreeBean
            mBind.tvTitle.text = bean.name
            firstlayerId = bean.id
            mTitleAdapter.setList(titleList)
        }
        // Each emitted bean is appended as a new, deepest crumb.
        LiveDataEvent.depItemEvent.observe(this){
            titleList.add(it)
            mTitleAdapter.setList(titleList)
        }

        LiveDataEvent.seldepItemEvent.observe(this){
            // In single mode a newly checked department unchecks the previous one through its
            // checked flag, so at most one stays selected. The root icon is reset because the root
            // is no longer the selection. An uncheck clears the selection.
            if (isSingle){//单选部门
                if (it.checked){
                    if (selDepList.size!=0){
                        selDepList[0].checked = false
                    }
                    selDepList.clear()
                    selDepList.add(it)
                    mBind.imgSel.setImageResource(com.dortezo.linphonelibrary.R.drawable.ic_nor)
                }else{
                    selDepList.clear()
                }
            }else{ //多选部门
                // Multi mode adds or removes just this item; remove matches by equals.
                if (it.checked){
                    selDepList.add(it)
                }else{
                    selDepList.remove(it)
                }
            }
            showSelDep()
        }
        // Same single and multi rules as for departments, applied to users, with no icon to
        // update.
        LiveDataEvent.selUserItemEvent.observe(this){
            if (isSingle){
                if (it.checked){
                    if (selUserList.size!=0){
                        selUserList[0].checked = false
                    }
                    selUserList.clear()
                    selUserList.add(it)
                }else{
                    selUserList.clear()
                }
            }else{
                if (it.checked){
                    selUserList.add(it)
                }else{
                    selUserList.remove(it)
                }
            }
            showSelDep()
        }
    }

    override fun onBindViewClick() {
        super.onBindViewClick()
        setOnclick(mBind.tvSelDep,mBind.rlDep,mBind.imgSel,mBind.tvNext) {
            when(it){
                mBind.tvSelDep -> {
                }
                // Opens the root: hides its row, lists all top-level departments and resets the
                // breadcrumb to the root alone.
                mBind.rlDep -> {
                    mBind.rlDep.visibility = View.GONE
                    mBind.reclerview3.visibility = View.VISIBLE
                    mAdapter.setList(depList)
                    titleList.clear()
                    titleList.add(depList[0])
                    mTitleAdapter.setList(titleList)
                    showSelDep()
                }
                mBind.imgSel -> {
                    // Flips the root department's checked flag first; the branches below follow
                    // the new value and set the icon to match.
                    depList[0].checked = !depList[0].checked
                    if (isSingle){ //单选
                        if (depList[0].checked){
                            mBind.imgSel.setImageResource(com.dortezo.linphonelibrary.R.drawable.ic_sel)
                            // Unchecks whatever was selected before, so a checkbox showing it in
                            // the list no longer appears ticked.
                            if (selDepList.size!=0){
                                selDepList[0].checked = false
                            }
                            selDepList.clear()
                            selDepList.add(depList[0])
                        }else{
                            selDepList.clear()
                            mBind.imgSel.setImageResource(com.dortezo.linphonelibrary.R.drawable.ic_nor)
                        }
                    }else{ //多选
                        if (depList[0].checked){
                            selDepList.add(depList[0])
                            mBind.imgSel.setImageResource(com.dortezo.linphonelibrary.R.drawable.ic_sel)
                        }else{
                            selDepList.remove(depList[0])
                            mBind.imgSel.setImageResource(com.dortezo.linphonelibrary.R.drawable.ic_nor)
                        }
                    }
                    showSelDep()
                }
                mBind.tvNext -> {
                    // Rules: with users hidden a department is required. With users shown and from
                    // != 1, both a department and a person are required. With from == 1, either
                    // one is enough, e.g. 0 departments and 2 people passes.
                    if (!isShowUser){
                        if (selDepList.size == 0){
                            "请选择部门".toast()
                            return@setOnclick
                        }
                    }else{
                        if (from != 1){
                            if (selDepList.size == 0){
                                "请选择部门".toast()
                                return@setOnclick
                            }
                            if (selUserList.size == 0){
                                "请选择人员".toast()
                                return@setOnclick
                            }
                        }else{
                            if (selDepList.size == 0 && selUserList.size == 0){
                                "请选择部门或者人员".toast()
                                return@setOnclick
                            }
                        }
                    }
                    // Each selection becomes a TempBean of id plus name (realname for users) so it
                    // can go into the parcelable list extras.
                    val userList = arrayListOf<TempBean>()
                    selUserList.forEach {
                        userList.add(TempBean(it.id,it.realname))
                    }
                    val deptList = arrayListOf<TempBean>()
                    selDepList.forEach {
                        deptList.add(TempBean(it.id,it.name))
                    }
                    Log.i("dfc","onBindViewClick:$selDepList ")
                    Log.i("dfc","onBindViewClick:$selUserList ")
                    val intent = Intent()
                    // The caller reads the picks under the keys "depList" and "userList" and
                    // matches on result code 100003; the result is set before finish so it is
                    // delivered.
                    intent.putParcelableArrayListExtra("depList",deptList)
                    intent.putParcelableArrayListExtra("userList",userList)
                    setResult(100003,intent)
                    finish()
                }
            }
        }
    }

}
