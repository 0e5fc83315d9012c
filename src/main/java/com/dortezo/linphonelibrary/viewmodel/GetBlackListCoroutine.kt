/*
 * Fetches risk-number data for the map, stamps the result with the queried phone and posts it to
 * blackListData.
 */
package com.dortezo.linphonelibrary.viewmodel

import com.dortezo.linphonelibrary.data.repository.CallRepository
import kotlinx.coroutines.CoroutineScope

internal class GetBlackListCoroutine(
    private val viewModel: CrmUserViewModel,
    private val map: Map<String, Any>
) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        CallRepository.getBlackList(map).await().run {
            // A missing phone key yields the string "null".
            this.currentPhone = map["phone"].toString()
            viewModel.blackListData.postValue(this)
        }
    }

}
