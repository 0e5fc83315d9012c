/*
 * Awaits the blacklist reset call through CustomerRepository and stores its result in
 * blackListResetData.
 */
package com.dortezo.linphonelibrary.viewmodel

import com.dortezo.linphonelibrary.data.repository.CustomerRepository

internal suspend fun CrmCreateClueModel.loadBlackListReset(map: Map<String, Any>) {
    blackListResetData.value=CustomerRepository.getBlackListReset(map).await()
}
