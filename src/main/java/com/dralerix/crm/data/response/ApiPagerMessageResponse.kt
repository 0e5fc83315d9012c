/*
 * Adapts a paged message response to BasePage. Items come from page.list, offset 0 marks a
 * refresh, and over ends paging.
 */
package com.dralerix.crm.data.response

import com.dortezo.linphonelibrary.data.model.ListBean
import me.hgj.mvvmhelper.entity.BasePage

//分页数据
//消息管理分页数据
data class ApiPagerMessageResponse<T : Any>(
    var page: ListBean<T>,
    var offset: Int,
    var over: Boolean,
    //总页数
    var pages: Int,
    var limit: Int,
    //数据总条数
    var count: Int,
    var dataCount: Int
) : BasePage<T>() {
    override fun getPageData(): ArrayList<T> = page.list

    /**
     * Only offset 0 counts as a refresh, and any other offset, such as 20, returns false.
     */
    override fun isRefresh(): Boolean = offset == 0

    override fun isEmpty(): Boolean = page.list.isEmpty()

    override fun hasMore(): Boolean = !over

}
