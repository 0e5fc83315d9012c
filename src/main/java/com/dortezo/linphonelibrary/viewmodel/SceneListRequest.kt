/*
 * Loads the scene list into sceneListData, and is run by the onRequest that configureSceneList
 * sets.
 */
package com.dortezo.linphonelibrary.viewmodel

import com.dortezo.linphonelibrary.data.repository.CustomerRepository

internal suspend fun CrmCreateClueModel.requestSceneList(map: Map<String, Any>) {
    sceneListData.value = CustomerRepository.getSceneList(map).await()
}
