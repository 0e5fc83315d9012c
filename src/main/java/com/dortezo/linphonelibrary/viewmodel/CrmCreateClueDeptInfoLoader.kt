/*
 * Awaits HomeRepository.getDeptList for the given map and stores the result in the model's
 * deptData.
 */
package com.dortezo.linphonelibrary.viewmodel

import com.dortezo.linphonelibrary.data.repository.HomeRepository

/**
 * 获取部门列表
 */
class CrmCreateClueDeptInfoLoader(
    private val model: CrmCreateClueModel,
    private val map: Map<String, Any>,
) {
    suspend operator fun invoke() {
        model.deptData.value = HomeRepository.getDeptList(map).await()
    }
}
