/*
 * Uploads a call log map through CallRepository and stores the awaited reply in
 * uploadCallLogFileData.
 */
package com.dortezo.linphonelibrary.viewmodel

import com.dortezo.linphonelibrary.data.repository.CallRepository

suspend fun uploadCallLogFile(viewModel: CrmUserViewModel, map: Map<String, Any>) {
    viewModel.uploadCallLogFileData.value = CallRepository.uploadCallLog(map).await()
}
