/*
 * Suspending request body that loads CRM customer info for the map into customerInfoData, which
 * GetCustomerInfoCoroutine also writes, so whichever finishes last wins.
 */
package com.dortezo.linphonelibrary.viewmodel

import com.dortezo.linphonelibrary.data.repository.CallRepository
import kotlinx.coroutines.CoroutineScope

internal class GetCrmCustomerInfoCoroutine(
    private val viewModel: CrmUserViewModel,
    private val map: Map<String, Any>
) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.customerInfoData.value =
            CallRepository.getCrmCustomerInfo(map).await()
    }

}
