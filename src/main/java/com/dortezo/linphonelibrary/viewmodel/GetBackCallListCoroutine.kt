/*
 * Loads one page of the call-back list, reading and then incrementing the view model's pageIndex,
 * so successive calls fetch successive pages.
 */
package com.dortezo.linphonelibrary.viewmodel

import com.dortezo.linphonelibrary.data.repository.CallRepository
import kotlinx.coroutines.CoroutineScope

internal class GetBackCallListCoroutine(
    private val viewModel: CrmUserViewModel,
    private val map: MutableMap<String, Any>
) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The caller's map is changed in place, so it keeps these page and limit entries after the
        // call.
        map["page"] = viewModel.pageIndex
        map["limit"] = 20
        CallRepository.getBackCallList(map).await().run {
            // The first page keeps the offset the response came with
            if (viewModel.pageIndex != 1) {
                this.offset = viewModel.pageIndex
            }

            // over becomes true once the loaded page reaches the page total, e.g. pageIndex 3 with
            // pages 3.
            this.over = viewModel.pageIndex >= this.pages
            viewModel.listData.value = this
            viewModel.pageIndex++
        }
    }

}
