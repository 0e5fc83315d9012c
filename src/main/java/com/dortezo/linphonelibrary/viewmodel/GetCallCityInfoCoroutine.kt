/*
 * Suspending request body that looks up city information for one phone number and stores the
 * awaited result in the view model's phoneCityInfoData.
 */
package com.dortezo.linphonelibrary.viewmodel

import com.dortezo.linphonelibrary.data.repository.CallRepository
import kotlinx.coroutines.CoroutineScope

internal class GetCallCityInfoCoroutine(
    private val viewModel: CrmUserViewModel,
    private val phone: String
) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.phoneCityInfoData.value =
            CallRepository.getCallCityInfo(phone).await()
    }

}
