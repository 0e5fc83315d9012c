/*
 * Builds a paged request for the clue list. The request block writes page and limit into the
 * shared map, awaits the repository call and marks whether the last page was reached. It then
 * publishes the result to the view model's cluelistData.
 */
package com.dortezo.linphonelibrary.viewmodel

import com.dortezo.linphonelibrary.data.repository.CustomerRepository
import me.hgj.mvvmhelper.ext.HttpRequestDsl
import me.hgj.mvvmhelper.net.LoadingType

internal class ClueListRequest(
    private val loadingXml: Boolean,
    private val isRefresh: Boolean,
    private val map: MutableMap<String, Any>,
    private val viewModel: CrmCreateClueModel
) : (HttpRequestDsl) -> Unit {
    override fun invoke(rxHttpRequest: HttpRequestDsl) {
        // This changes the caller's map in place, so page and limit stay in it after the request.
        rxHttpRequest.onRequest = {
            map["page"] = viewModel.pageIndex
            map["limit"] = 50
            var data = CustomerRepository.getClueList(map).await()
            if (viewModel.pageIndex != 1) {
                data.offset = viewModel.pageIndex
            }
            // page count = dataCount / 50, rounded up
            val shang: Int = data.dataCount / 50;
            val yushu: Int = data.dataCount % 50;
            val pageCount = if (yushu != 0) {
                (shang + 1)
            } else {
                shang
            }
            data.over = viewModel.pageIndex >= pageCount
            viewModel.cluelistData.value = data
        }
        rxHttpRequest.loadingType = if (loadingXml) LoadingType.LOADING_XML else LoadingType.LOADING_NULL
        rxHttpRequest.loadingMessage = "正在加载中..."
        rxHttpRequest.requestCode = "crm_php/crm/leads/index"
        rxHttpRequest.isRefreshRequest = isRefresh
    }
}
