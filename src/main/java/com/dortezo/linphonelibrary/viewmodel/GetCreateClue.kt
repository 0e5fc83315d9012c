/*
 * Submits the new clue parameters to the repository and stores the awaited result in
 * createClueData.
 */
package com.dortezo.linphonelibrary.viewmodel

import com.dortezo.linphonelibrary.data.repository.CustomerRepository

suspend fun getCreateClue(model: CrmCreateClueModel,map:Map<String,Any>){
    model.createClueData.value =  CustomerRepository.getCreateClue(map = map).await()
}
