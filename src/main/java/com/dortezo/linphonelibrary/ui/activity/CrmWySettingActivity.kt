/*
 * Lets the user drill down a category tree passed in through the intent and returns the chosen
 * path. The lower list shows the current level. The horizontal breadcrumb list holds the levels
 * entered so far, starting with a synthetic root whose children are the top-level entries. Tapping
 * a node with children descends into it, and tapping a leaf checks it alone among its siblings.
 * Tapping a breadcrumb jumps back and clears every check. Confirm walks the tree from the root,
 * collects the checked nodes and returns them only when the deepest one is a leaf.
 */
package com.dortezo.linphonelibrary.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.adapter.WySettingListAdapter
import com.dortezo.linphonelibrary.app.ext.initBack
import com.dortezo.linphonelibrary.data.model.TempBean2
import com.dortezo.linphonelibrary.data.model.TreeBean
import com.dortezo.linphonelibrary.data.model.WySettingBean
import com.dortezo.linphonelibrary.databinding.ActivityCrmWySettingBinding
import com.dortezo.linphonelibrary.viewmodel.CrmCreateClueModel
import com.dralerix.crm.app.base.BaseActivity
import com.dralerix.crm.crmui.adapter.WySettingTitleListAdapter
import java.io.Serializable
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.getColorExt
import me.hgj.mvvmhelper.ext.getDp
import me.hgj.mvvmhelper.ext.horizontal
import me.hgj.mvvmhelper.ext.setOnclick
import me.hgj.mvvmhelper.ext.toast
import me.hgj.mvvmhelper.ext.vertical
import me.hgj.mvvmhelper.util.decoration.DividerOrientation

class CrmWySettingActivity : BaseActivity<CrmCreateClueModel, ActivityCrmWySettingBinding>() {
    var showTitle="请选择"
    /**
     * Breadcrumb stack: index 0 is the root, and the last entry is the level shown in mAdapter.
     */
    private var titleList:MutableList<WySettingBean> = mutableListOf()
    private val mAdapter: WySettingListAdapter by lazy { WySettingListAdapter() }
    private val mTitleAdapter: WySettingTitleListAdapter by lazy { WySettingTitleListAdapter() }
    val depList = mutableListOf<TreeBean>()
    var isSingle=true
    var allList:MutableList<WySettingBean> = mutableListOf() //所有数据
    /**
     * Filled on confirm with each checked node as id, name and leaf flag, with parents before
     * their descendants.
     */
    val selUserList = mutableListOf<TempBean2>()
    override fun onBindViewClick() {
        super.onBindViewClick()
        setOnclick(){

        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        isSingle=intent.getBooleanExtra("isSingle",true)
        // The cast throws if the extra is missing or is not a list of WySettingBean.
        this.allList=intent.getSerializableExtra("data") as MutableList<WySettingBean>

        mToolbar.initBack(showTitle){
            finish()
        }
        mToolbar.rightTextView.text="确认"
        mToolbar.rightTextView.visibility=View.VISIBLE
        mToolbar.rightTextView.setOnClickListener {
            // Rebuilds the selection from scratch on every confirm, starting at the root's
            // children.
            if (!mTitleAdapter.data.isEmpty()){
                selUserList.clear()
                var temp=mTitleAdapter.data[0] as WySettingBean
                var list=temp.children!!
                updateSelInfo(list)
            }
            if (selUserList.isEmpty()||selUserList.size==0){
                toast("请选择行业分类")
                return@setOnClickListener
            }else if (selUserList.last().isLast=="0"){
                toast("请选择行业分类")
                return@setOnClickListener
            }
            var  intent= Intent()
            intent.putExtra("data",selUserList as Serializable)
            setResult(100009, intent)
            this.finish()
        }
        mBind.reclerview2.run {
            horizontal()

            adapter = mTitleAdapter
        }

        mBind.reclerview3.run {
            vertical()

            divider {
                setColor(getColorExt(R.color.crm_common_line))
                setDivider(1.getDp())
                includeVisible = true
                orientation = DividerOrientation.VERTICAL
            }

            adapter = mAdapter
        }
        mAdapter.setList(allList)
        mTitleAdapter.setList(titleList)
        if (!allList.isNullOrEmpty() && allList.size!=0){
            // Synthetic root so that the first breadcrumb can return to the top level.
            var temp= WySettingBean()
            temp.name="全部分类"
            temp.id="-1"
            temp.children?.addAll(allList)
            titleList.add(temp)
            mTitleAdapter.setList(titleList)
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val temp=adapter.data[position]  as WySettingBean
            temp.checked= !temp.checked
            // Checking a leaf clears its siblings first, so at most one leaf per level stays
            // checked.
            if (temp.checked){
                if (temp.children.isNullOrEmpty()){
                    var list=adapter.data as MutableList<WySettingBean>
                    list.forEach {
                        it.checked=false
                    }
                    temp.checked=true
                }else{
                    // A parent stays checked and becomes the new level; returning here skips the
                    // sibling reset.
                    mAdapter.setList(temp.children)
                    titleList.add(temp)
                    mTitleAdapter.setList(titleList)
                    mAdapter.notifyDataSetChanged()
                    return@setOnItemClickListener
                }
            }else{
                var list=adapter.data as MutableList<WySettingBean>
                list.forEach {
                    it.checked=false
                }
            }
            mAdapter.notifyDataSetChanged()
        }

        mTitleAdapter.setOnItemClickListener { adapter, view, position ->
          val temp=adapter.data[position] as WySettingBean
          // Tapping the last breadcrumb is ignored, since its level is already shown.
          if (position==adapter.data.size-1){
              return@setOnItemClickListener
          }
          var listM=mAdapter.data as MutableList<WySettingBean>
          listM.clear()
          listM.add(temp)
          // Clears checks in every level of the tree, so a jump back discards the whole earlier
          // selection.
          delSelInfo(adapter.data as MutableList<WySettingBean>)
          mAdapter.setList(temp.children)

           var list:MutableList<WySettingBean> = mutableListOf()
           // Keeps the breadcrumbs up to and including the tapped one; for example, tapping index
           // 1 of [root, A, B] leaves [root, A].
           for (i in 0..position){
               list.add(titleList[i])
           }
          titleList.clear()
          titleList.addAll(list)
            mTitleAdapter.setList(titleList)

        }

    }
    private fun updateSelInfo(children:List<WySettingBean>){
        for (wySettingBean in children) {
            if (wySettingBean.checked){
                Log.i("选择", "initView: ${wySettingBean.children}")
                var isLast="1"
                // "1" marks a leaf category, "0" one that still has children
                if (wySettingBean.children==null || wySettingBean.children?.size == 0) {
                    isLast="1"
                }else{
                    isLast="0"
                }

                selUserList.add(TempBean2(wySettingBean.id,wySettingBean.name,isLast))
            }

            // Recursion also continues below unchecked nodes, so a checked node deep in the tree
            // is found even if its ancestors are unchecked.
            if (wySettingBean.children!=null&&wySettingBean.children?.size != 0) {
                updateSelInfo(wySettingBean.children!!)
            }
        }
    }

    private fun delSelInfo(wySettingBeans:List<WySettingBean>){
        for (wySettingBean in wySettingBeans) {
            wySettingBean.checked=false
            if (wySettingBean.children!=null&&wySettingBean.children?.size != 0) {
                delSelInfo(wySettingBean.children!!)
            }
        }
    }
    override fun onRequestSuccess() {

    }

}
