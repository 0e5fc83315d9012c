/*
 * Adapts a paged product list to BasePage with the same offset and over rules, and also carries
 * total_price and discount_rate as strings.
 */
package com.dralerix.crm.data.response

import me.hgj.mvvmhelper.entity.BasePage

//分页数据
data class ApiPagerProductResponse<T : Any>(
    var list: ArrayList<T>,
    var page: Int,
    var offset: Int,
    var over: Boolean,
    //总页数
    var pages: Int,
    var limit: Int,
    //数据总条数
    var count: Int,
    var total_price :String,
    var discount_rate :String
) : BasePage<T>() {
    override fun getPageData(): ArrayList<T> = list

    override fun isRefresh(): Boolean = offset == 0

    override fun isEmpty(): Boolean = list.isEmpty()

    /**
     * hasMore is the negation of over, so it stays true until the response sets over to true.
     */
    override fun hasMore(): Boolean = !over

}
