/*
 * Sends the map to MessageRepository.getDelFollowRecord, suspends until it completes, and puts the
 * result in the model's delFollowRecordData.
 */
package com.dortezo.linphonelibrary.viewmodel

import com.dralerix.crm.data.repository.MessageRepository

/**
 * 删除跟进记录
 */
class CrmCreateClueDelFollowRecordLoader(
    private val model: CrmCreateClueModel,
    private val map: Map<String, Any>,
) {
    suspend operator fun invoke() {
        model.delFollowRecordData.value = MessageRepository.getDelFollowRecord(map).await()
    }
}
