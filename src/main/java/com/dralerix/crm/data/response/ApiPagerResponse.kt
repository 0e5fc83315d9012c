/*
 * Adapts one server page of results to BasePage, deriving refresh, emptiness and more-pages
 * answers from offset, list and over.
 */
package com.dralerix.crm.data.response

import me.hgj.mvvmhelper.entity.BasePage

data class ApiPagerResponse<T>(
    var list: ArrayList<T>,//数据
    var page: Int,//当前页
    var offset: Int,//偏移量，为0时表示刷新
    var over: Boolean,//是否是最后一页
    var pages: Int,//总页数
    var limit: Int,
    var count: Int,//总数
    var dataCount: Int=0//每页数量
) : BasePage<T>() {
    override fun getPageData(): ArrayList<T> = list

    override fun isRefresh(): Boolean = offset == 0

    override fun isEmpty(): Boolean = list.isEmpty()

    /**
     * Only over decides this; pages and count are ignored.
     */
    override fun hasMore(): Boolean = !over
}
