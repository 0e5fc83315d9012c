/*
 * Fetches one page of 20 call records for model.pageIndex, sets paging flags on the result,
 * publishes it to listData and then advances pageIndex.
 */
package com.dortezo.linphonelibrary.viewmodel

import com.dortezo.linphonelibrary.data.repository.CallRepository

class ListPageRequest(
    private val map: MutableMap<String,Any>,
    private val model:CrmUserViewModel
) {


    suspend fun load() {
        map["page"] = model.pageIndex
        map["limit"] = 20
        CallRepository.getCallList(map)
            .await()
            .apply {
                // On page 1, offset stays as returned; for page 3, offset becomes 3.
                if (model.pageIndex != 1) {
                    offset = model.pageIndex
                }
                // For example, pageIndex 4 with pages 4 sets over to true.
                over = model.pageIndex >= this.pages
                model.listData.value = this
                // Incremented after publishing, so the next call asks for the following page.
                model.pageIndex++
            }
    }
}
