/*
 * Submits a clue follow-up record through the repository and stores the awaited result in
 * createFollowData.
 */
package com.dortezo.linphonelibrary.viewmodel

import com.dortezo.linphonelibrary.data.repository.CustomerRepository

suspend fun getCreateClueFollowRecord(model: CrmCreateClueModel,map:Map<String,Any>){
    model.createFollowData.value =  CustomerRepository.getCreateClueFollowRecord(map = map).await()
}
