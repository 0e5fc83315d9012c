/*
 * Calls the repository's getDelFile with the map and stores the awaited result in delFileData.
 */
package com.dortezo.linphonelibrary.viewmodel

import com.dortezo.linphonelibrary.data.repository.CustomerRepository

suspend fun getDelFile(model: CrmCreateClueModel,map:Map<String,Any>){
    model.delFileData.value =  CustomerRepository.getDelFile(map = map).await()
}
