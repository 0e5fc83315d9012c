/*
 * Posts the given map as a JSON body to the activity delete path and returns an Await that runs
 * the request when awaited.
 */
package com.dralerix.crm.data.repository

import rxhttp.toAwait
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp

object MessageRepository {

    /**
     * 删除跟进记录
     */
    fun getDelFollowRecord(map: Map<String, Any?>): Await<Any> {
        return RxHttp.postJson("crm_php/crm/activity/delete")
            .addAll(map)
            .toAwait<Any>()
    }

}
