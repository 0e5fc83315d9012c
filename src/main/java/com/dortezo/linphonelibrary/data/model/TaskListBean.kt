/*
 * Holds one task record's counts, ids, timestamps and a UI selection flag, and lets Android pass
 * it between components as a Parcelable. writeToParcel flattens all 28 properties in declaration
 * order, and the nested Creator, reached through the static CREATOR field, rebuilds a TaskListBean
 * by reading them back in that same order. The two sequences must always change together, since a
 * parcel carries no field names.
 */
package com.dortezo.linphonelibrary.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property is a var with a default, so the bean can be built with no arguments and filled in
 * later; checked is the only Boolean property.
 */
data class TaskListBean(
    var company_name: String = "",
    var think_count: Int = 0,
    var task_id: String = "",//任务ID
    var company_id: String = "",//公司ID
    var task_name: String = "",//任务名
    var table_num: Int = 0,//表数量
    var type: Int = 0,//任务类型
    var success_num: Int = 0,//成功数量
    var fail_num: Int = 0,//失败数量
    var repeat_data: Int = 0,//重复数据
    var repeat_num: Int = 0,//重复数量
    var allot_num: Int = 0,//已分配数量
    var last_allot_num: Int = 0,//剩余分配数量
    var put_on_num: Int = 0,//已上架数量
    var not_put_on_num: Int = 0,//未上架数量
    var not_call_num: Int = 0,//未拨打数量
    var delete_num: Int = 0,//删除数量
    var is_disable: Int = 0,//是否禁用
    var is_delete: Int = 0,//是否删除
    var create_uid: String = "",//创建人
    var update_uid: String = "",//修改人
    var delete_uid: String = "",//删除人
    var create_time: String = "",//创建时间
    var update_time: String = "",//修改时间
    var delete_time: String = "",//删除时间
    var status: Int = 0,//任务状态
    var user_ids: String = "", //接收人id
    var checked: Boolean = false
) : Parcelable{

    /**
     * Returns 0 because no property holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Adding, removing or reordering a write here without the same change in createFromParcel
     * shifts every later read onto the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(company_name)
        parcel.writeInt(think_count)
        parcel.writeString(task_id)
        parcel.writeString(company_id)
        parcel.writeString(task_name)
        parcel.writeInt(table_num)
        parcel.writeInt(type)
        parcel.writeInt(success_num)
        parcel.writeInt(fail_num)
        parcel.writeInt(repeat_data)
        parcel.writeInt(repeat_num)
        parcel.writeInt(allot_num)
        parcel.writeInt(last_allot_num)
        parcel.writeInt(put_on_num)
        parcel.writeInt(not_put_on_num)
        parcel.writeInt(not_call_num)
        parcel.writeInt(delete_num)
        parcel.writeInt(is_disable)
        parcel.writeInt(is_delete)
        parcel.writeString(create_uid)
        parcel.writeString(update_uid)
        parcel.writeString(delete_uid)
        parcel.writeString(create_time)
        parcel.writeString(update_time)
        parcel.writeString(delete_time)
        parcel.writeInt(status)
        parcel.writeString(user_ids)
        // The Boolean is stored as an Int, so true becomes 1 and false becomes 0; createFromParcel
        // turns it back with != 0.
        parcel.writeInt(if (checked) 1 else 0)
    }

    class Creator : Parcelable.Creator<TaskListBean> {
        // Reads the fields in the same order writeToParcel writes them
        override fun createFromParcel(parcel: Parcel): TaskListBean {
            // Each readString()!! throws if the parcel holds a null string, but the non-null
            // String properties written by writeToParcel make that impossible for a matching
            // parcel.
            return TaskListBean(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        /**
         * Gives the framework an array of nulls of the given size to fill.
         */
        override fun newArray(size: Int): Array<TaskListBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaskListBean> = Creator()
    }

}
