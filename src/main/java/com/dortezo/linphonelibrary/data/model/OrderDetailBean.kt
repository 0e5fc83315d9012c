/*
 * Groups an order's summary, account info and content entries; each default builds a new instance
 * per object.
 */
package com.dortezo.linphonelibrary.data.model

data class OrderDetailBean(
    var info:OrderListBean = OrderListBean(),
    var connect_info:OpenAccountBean = OpenAccountBean(),
    var detail_list:MutableList<OrderContentBean> = mutableListOf()
)
