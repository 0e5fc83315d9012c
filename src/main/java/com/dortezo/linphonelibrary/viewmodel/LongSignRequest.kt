/*
 * Fetches the long-sign number from CallRepository into longSignData. Errors from await propagate
 * to the caller.
 */
package com.dortezo.linphonelibrary.viewmodel

import com.dortezo.linphonelibrary.data.repository.CallRepository

class LongSignRequest(
    private val model: CrmUserViewModel
) {
    suspend fun load() {
        model.longSignData.value = CallRepository.getLongSignNum().await()
    }
}
