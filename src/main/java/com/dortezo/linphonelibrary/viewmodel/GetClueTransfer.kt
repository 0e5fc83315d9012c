/*
 * Fetches clue transfer data for the given parameters and stores the awaited result in the model's
 * clueTransferData.
 */
package com.dortezo.linphonelibrary.viewmodel

import com.dortezo.linphonelibrary.data.repository.CustomerRepository

suspend fun getClueTransfer(model: CrmCreateClueModel,map:Map<String,Any>){
    model.clueTransferData.value =  CustomerRepository.getClueTransfer(map).await()
}
