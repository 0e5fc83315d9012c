/*
 * Builds RxHttp requests for department and user lists, posting the caller's map as a JSON body
 * and parsing the reply as a list of TreeBean or UserIdBean through the same reflected-type
 * parser.
 */
package com.dortezo.linphonelibrary.data.repository

import com.dortezo.linphonelibrary.data.model.TreeBean
import com.dortezo.linphonelibrary.data.model.UserIdBean
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.toAwait
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp

/**
 * Needed because typeOf(...).javaType is experimental stdlib API.
 */
@OptIn(ExperimentalStdlibApi::class)
object HomeRepository {

    fun getDeptList(map: Map<String, Any>): Await<List<TreeBean>> =
        RxHttp.postJson("crm_php/admin/structures/index")
            .addAll(map)
            .toAwait(BaseRxHttp.wrapResponseParser<List<TreeBean>>(typeOf<List<TreeBean>>().javaType))

    fun getUserList(map: Map<String, Any>): Await<List<UserIdBean>> =
        RxHttp.postJson("crm_php/admin/users/getUserList")
            .addAll(map)
            .toAwait(BaseRxHttp.wrapResponseParser<List<UserIdBean>>(typeOf<List<UserIdBean>>().javaType))

}
