/*
 * Requests the user list with the given map as parameters, awaits the response, and stores it in
 * the model's userListData.
 */
package com.dortezo.linphonelibrary.viewmodel

import com.dortezo.linphonelibrary.data.repository.HomeRepository

internal class UserListInfoFetcher(private val model: CrmCreateClueModel,private val map: Map<String, Any>) {

    suspend fun invoke() {
        val data = model.userListData
        val value = HomeRepository.getUserList(map)
        data.value = value.await()
    }
}
