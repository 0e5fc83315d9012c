/*
 * Loads custom field info for the given parameters and stores the awaited result in
 * customFieldData.
 */
package com.dortezo.linphonelibrary.viewmodel

import com.dortezo.linphonelibrary.data.repository.CustomerRepository

//获取自定义字段
suspend fun getCustomFieldInfo(model: CrmCreateClueModel,map: Map<String, Any>){
    model.customFieldData.value = CustomerRepository.getCustomFieldInfo(map).await()
}
