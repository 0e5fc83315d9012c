/*
 * Suspending request body that loads help info from UserRepository for the map and assigns the
 * awaited result to the view model's helpInfoData.
 */
package com.dortezo.linphonelibrary.viewmodel

import com.dortezo.linphonelibrary.data.repository.UserRepository
import kotlinx.coroutines.CoroutineScope

internal class GetHelpInfoCoroutine(
    private val viewModel: CrmUserViewModel,
    private val map: Map<String, Any>
) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.helpInfoData.value =
            UserRepository.getHelpInfo(map).await()
    }

}
