/*
 * Suspending request body that loads customer info for the map and assigns the awaited result to
 * customerInfoData, replacing any earlier value there.
 */
package com.dortezo.linphonelibrary.viewmodel

import com.dortezo.linphonelibrary.data.repository.CallRepository
import kotlinx.coroutines.CoroutineScope

internal class GetCustomerInfoCoroutine(
    private val viewModel: CrmUserViewModel,
    private val map: Map<String, Any>
) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.customerInfoData.value =
            CallRepository.getCustomerInfo(map).await()
    }

}
