/*
 * Loads the phrase for map into phraseData only after the awaited response arrives.
 */
package com.dortezo.linphonelibrary.viewmodel

import com.dortezo.linphonelibrary.data.repository.CustomerRepository

internal suspend fun CrmCreateClueModel.requestPhrase(map: Map<String, Any>) {
    phraseData.value = CustomerRepository.getPhrase(map).await()
}
