/*
 * Builds the request settings for one page of follow records: onRequest fetches through
 * CustomerRepository with the model's pageIndex, flags the last page and publishes the result to
 * followRecordData, while the constructor flags choose the loading style and refresh mode.
 */
package com.dortezo.linphonelibrary.viewmodel

import com.dortezo.linphonelibrary.data.repository.CustomerRepository
import me.hgj.mvvmhelper.ext.HttpRequestDsl
import me.hgj.mvvmhelper.net.LoadingType

/**
 * 获取跟进记录列表
 */
class CrmCreateClueFollowRecordListBlock(
    private val loadingXml: Boolean,
    private val isRefresh: Boolean,
    private val map: MutableMap<String, Any>,
    private val model: CrmCreateClueModel,
) : Function1<HttpRequestDsl, Unit> {
    override fun invoke(rxHttpRequest: HttpRequestDsl) {
        rxHttpRequest.apply {
            // Writes page and limit into the caller's map on every request, then rounds dataCount
            // up to pages of the limit (1000): 45 gives 1, so over is set from page 1.
            onRequest = {
                map["page"] = model.pageIndex
                map["limit"] = 1000
                val data = CustomerRepository.getFollowRecordList(map).await()
                if (model.pageIndex != 1) {
                    // Only pages after the first get offset set to pageIndex. With dataCount 0 the
                    // page count is 0, so over is already true on page 1.
                    data.offset = model.pageIndex
                }
                val pageCount: Int = (data.dataCount) / 1000
                // 不能整除，就+1
                val pageCount1: Int =
                    if ((data.dataCount) % 1000 == 0) pageCount else pageCount + 1
                data.over = model.pageIndex >= pageCount1
                model.followRecordData.value = data
            }
            loadingType = if (loadingXml) LoadingType.LOADING_XML else LoadingType.LOADING_NULL
            loadingMessage = "正在加载中..."
            requestCode = "crm_php/crm/activity/index"
            // isRefresh is passed through unchanged as the request's refresh flag.
            isRefreshRequest = isRefresh
        }
    }
}
