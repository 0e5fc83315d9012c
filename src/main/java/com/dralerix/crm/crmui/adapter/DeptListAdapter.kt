/*
 * Binds department nodes to rows that each hold two nested lists: child departments and, when
 * isShowUser is true, the node's users. Tapping a child department drills in by replacing the
 * nested lists with that department's children and users. Tapping a selection mark flips checked
 * on the bean, and each action publishes the affected bean through LiveDataEvent.
 */
package com.dralerix.crm.crmui.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.app.ext.LiveDataEvent
import com.dortezo.linphonelibrary.data.model.TreeBean
import com.dortezo.linphonelibrary.data.model.UserIdBean

class DeptListAdapter(val isShowUser:Boolean= true) : BaseQuickAdapter<TreeBean, BaseViewHolder>(
    R.layout.crm_item_new_department
), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: TreeBean) {
        val reclerview1 = holder.getView<RecyclerView>(R.id.reclerview1)
        val reclerview2 = holder.getView<RecyclerView>(R.id.reclerview2)
        // New nested adapters are created on every bind, so any drill-down inside a row is lost
        // when the row is bound again.
        val oneAdapter = DeptItemOneAdapter()
        val twoAdapter = DeptItemTwoAdapter()
        reclerview1.layoutManager = LinearLayoutManager(context)
        reclerview2.layoutManager = LinearLayoutManager(context)
        reclerview1.adapter = oneAdapter
        reclerview2.adapter = twoAdapter
        oneAdapter.setList((item.children))
        if(isShowUser) {
            twoAdapter.setList(item.user_id)
        }
        oneAdapter.addChildClickViewIds(R.id.img_sel)
        oneAdapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val data = adapter.data[position] as TreeBean
            // checked is flipped on the shared bean itself, and then the whole nested list is
            // redrawn so the mark updates.
            data.checked=!data.checked
            LiveDataEvent.seldepItemEvent.value = data
            oneAdapter.notifyDataSetChanged()
        }
        oneAdapter.setOnItemClickListener { adapter, v, position ->
            val data = adapter.data[position] as TreeBean
            // Drilling in replaces the list in place, and nothing here keeps the previous level.
            oneAdapter.setList(data.children)
            // When users are shown, the empty view is set only if the department has neither
            // children nor users. Otherwise, children alone decide.
            if(isShowUser) {
                twoAdapter.setList(data.user_id)
                if(data.children.isEmpty()&&data.user_id.isEmpty()){
                    oneAdapter.setEmptyView(R.layout.item_no_data_layout)
                }
            }else{
                if(data.children.isEmpty()){
                    oneAdapter.setEmptyView(R.layout.item_no_data_layout)
                }
            }
            LiveDataEvent.depItemEvent.value = data
        }


        twoAdapter.addChildClickViewIds(R.id.img_sel)
        // Mirrors the department toggle: the user bean's checked flag flips and the bean is
        // published through selUserItemEvent.
        twoAdapter.setOnItemChildClickListener { adapter:BaseQuickAdapter<*, *>, view: View, position: Int ->
            val data = adapter.data[position] as UserIdBean
            data.checked=!data.checked
            LiveDataEvent.selUserItemEvent.value = data
            twoAdapter.notifyDataSetChanged()
        }
    }
}
