/*
 * Binds each follow-up record to a card showing the author, update time, activity-type title,
 * record-type label, category, content, next follow-up time and an avatar initial. On every bind
 * it creates three new child adapters for files, images and related entities, and attaches them to
 * nested RecyclerViews. Tapping an image opens a full-screen viewer over the whole image list at
 * the tapped position. Related entities come from four optional lists. Each entity is tagged with
 * an internal type key and a display label, then the lists are merged in a fixed order: customers,
 * contacts, business, then contracts.
 */
package com.dortezo.linphonelibrary.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.flyjingfish.openimagelib.OpenImage
import com.flyjingfish.openimagelib.enums.MediaType
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.app.util.DataTypeUtils
import com.dortezo.linphonelibrary.app.widget.CharAvatarView
import com.dortezo.linphonelibrary.data.model.FileRecordBean
import com.dortezo.linphonelibrary.data.model.FollowRecordBean
import com.dortezo.linphonelibrary.data.model.RelatedBean

/**
 * The constructor flags are read only inside convert: from controls the bottom bar and types
 * controls the more icon. Changing either one affects only rows that are bound afterwards.
 */
class ClueFollowRecordAdapter(val from :Int = 0,val types:String = "") : BaseQuickAdapter<FollowRecordBean, BaseViewHolder>(R.layout.crm_item_follow_record,null),
    LoadMoreModule {

    @SuppressLint("ResourceType")
    override fun convert(holder: BaseViewHolder, item: FollowRecordBean) {
        holder.setText(R.id.tv_follow_name,item.create_user_name)
        holder.setText(R.id.tv_follow_time,item.update_time)
        // act_type is used twice: as the title prefix before the dash, and inside the label for
        // record type "1".
        val act_type = DataTypeUtils.getActivityType(item.activity_type)
        holder.setText(R.id.tv_title,act_type+"-")
        holder.setText(R.id.tv_name,item.activity_type_name)
        // Only a from value of 0 hides ll_bottom. Any other value, such as 1, shows it.
        if (from == 0){
            holder.setGone(R.id.ll_bottom,true)
        }else{
            holder.setGone(R.id.ll_bottom,false)
        }
        // The more icon is hidden only for the exact string "customer_pool". The default empty
        // types shows it.
        if (types == "customer_pool"){
            holder.setGone(R.id.img_more,true)
        }else{
            holder.setGone(R.id.img_more,false)
        }
        // Record type codes "1" to "4" map to fixed labels, and only "1" is prefixed with the
        // activity type. Any other code, including null, falls to the else branch and gives empty
        // text.
        val type = when(item.type){
            "1" -> act_type+"跟进记录"
            "2" -> "创建记录"
            "3" -> "商机阶段记录"
            "4" -> "外勤签到"
            else -> ""
        }
        holder.setText(R.id.tv_record_type,type)
        holder.setText(R.id.tv_follow_type,item.category)
        // The text is set first and the visibility second, so a null or empty category ends with
        // the view gone.
        if (item.category.isNullOrEmpty()){
            holder.setGone(R.id.tv_follow_type,true)
        }else{
            holder.setGone(R.id.tv_follow_type,false)
        }
        holder.setText(R.id.tv_follow_content,item.content)
        // "--" is used as an "absent" marker. The visibility check below compares against it, so a
        // null, empty or literal "--" next_time hides the line.
        val nextTime = if (item.next_time.isNullOrEmpty()){"--"}else{item.next_time}
        holder.setText(R.id.tv_next_time,"下次跟进时间："+nextTime)
        if (nextTime == "--"){
            holder.setGone(R.id.tv_next_time,true)
        }else{
            holder.setGone(R.id.tv_next_time,false)
        }
        val img = holder.getView<CharAvatarView>(R.id.img_head)
        // The avatar shows only the last character of the name, so a three-character name displays
        // its third character. A null or empty name skips setText.
        if (!item.create_user_name.isNullOrEmpty()){
            val txt = item.create_user_name.substring(item.create_user_name.length - 1);
            img.setText(txt)
        }
        // These adapters are built new on every bind. Passing 1 to ClueRelatedAdapter makes it
        // hide its delete icon.
        val fileRecordAdapter = ClueFileRecordAdapter(1)
        val imgFileRecordAdapter = ClueFollowImgRecordAdapter(1)
        val relatedAdapter = ClueRelatedAdapter(1)
        val rvFile = holder.getView<RecyclerView>(R.id.rv_file)
        val rvImg = holder.getView<RecyclerView>(R.id.rv_img)
        val rvRelated = holder.getView<RecyclerView>(R.id.Rv_related)
        // Images are laid out four per row. Files and related items use vertical lists.
        rvImg.layoutManager = GridLayoutManager(context,4)
        rvFile.layoutManager = LinearLayoutManager(context)
        rvRelated.layoutManager = LinearLayoutManager(context)
        rvImg.adapter = imgFileRecordAdapter
        rvFile.adapter = fileRecordAdapter
        rvRelated.adapter = relatedAdapter
        // The URL list is rebuilt from the adapter's current data in the same order. A null
        // file_path becomes "" instead of being dropped, so the list indices stay aligned with the
        // tapped position passed to setClickPosition.
        imgFileRecordAdapter.setOnItemClickListener { adapter, _, position ->
            val mutableListOf: MutableList<String> = ArrayList()
            for (list in adapter.data) {
                mutableListOf.add((list as FileRecordBean).file_path ?: "")
            }
            OpenImage.with(context)
                .setClickRecyclerView(rvImg) { url, clickPosition->
                    R.id.img
                }
                .setSrcImageViewScaleType(ImageView.ScaleType.CENTER_INSIDE, true)
                .setImageUrlList(mutableListOf, MediaType.IMAGE)
                .setClickPosition(position).show()
        }
        // The tapped bean is taken from the related adapter's data by position and handed to
        // startNext.
        relatedAdapter.setOnItemClickListener { adapter, v, position ->
            val mode = adapter.data[position] as RelatedBean
            startNext(mode)
        }
        // A null list skips setList, which leaves the freshly created adapter empty.
        if (item.fileList != null){
            fileRecordAdapter.setList(item.fileList)
        }
        if (item.imgList != null){
            imgFileRecordAdapter.setList(item.imgList)
        }
        // The beans are changed in place: types and show_types are written onto the record's own
        // list items. ClueRelatedAdapter reads show_types to print the row label. For example, two
        // customers and one contract give three rows, with the customers first.
        val relatedList = mutableListOf<RelatedBean>()
        if (item.customer_list != null){
            for ((index, it) in item.customer_list.withIndex()) {
                it.types = "crm_customer"
                it.show_types = "客户"
            }
            relatedList.addAll(item.customer_list)
        }
        if (item.contacts_list != null){
            for ((index, it) in item.contacts_list.withIndex()) {
                it.types = "crm_contacts"
                it.show_types = "联系人"
            }
            relatedList.addAll(item.contacts_list)
        }
        if (item.business_list != null){
            for ((index, it) in item.business_list.withIndex()) {
                it.types = "crm_business"
                it.show_types = "商机"
            }
            relatedList.addAll(item.business_list)
        }
        if (item.contract_list != null){
            for ((index, it) in item.contract_list.withIndex()) {
                it.types = "crm_contract"
                it.show_types = "合同"
            }
            relatedList.addAll(item.contract_list)
        }
        relatedAdapter.setList(relatedList)
        // When no related entities exist, both the nested list and its title are hidden. Otherwise
        // both are shown.
        if (relatedList.isEmpty()){
            rvRelated.visibility = View.GONE
            holder.setGone(R.id.tv_related_title,true)
        }else{
            rvRelated.visibility = View.VISIBLE
            holder.setGone(R.id.tv_related_title,false)
        }
    }
    private fun startNext(mode:RelatedBean){
        // Recognised related types currently trigger no navigation
        when (mode.types) {
            "crm_customer" -> {}
            "crm_contacts" -> {}
            "crm_business" -> {}
            "crm_contract" -> {}
        }
    }
}
