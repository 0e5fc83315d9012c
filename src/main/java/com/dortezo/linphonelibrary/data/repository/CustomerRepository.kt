/*
 * Wraps the CRM backend calls in one-line methods, each following the same three steps: build an
 * RxHttp POST for a fixed path, add every entry of the caller's map to the request body, and
 * return an Await bound to a response parser. The parser is given the declared return type,
 * resolved at runtime, so data can be built into the matching model. Paged lists come back as
 * ApiPagerResponse, plain collections as List, and write-style calls as Any. Nothing here holds
 * state, so the methods can be called in any order. Most requests go out as JSON and two as form
 * fields.
 */
package com.dortezo.linphonelibrary.data.repository

import com.dortezo.linphonelibrary.data.model.CheckClueBean
import com.dortezo.linphonelibrary.data.model.ClueListBean
import com.dortezo.linphonelibrary.data.model.ContactsListBean
import com.dortezo.linphonelibrary.data.model.CustomFieldBean
import com.dortezo.linphonelibrary.data.model.FieldRecordBean
import com.dortezo.linphonelibrary.data.model.FileRecordBean
import com.dortezo.linphonelibrary.data.model.FollowRecordBean
import com.dortezo.linphonelibrary.data.model.SceneBean
import com.dralerix.crm.data.response.ApiPagerResponse
import com.dralerix.crm.data.response.ApiResponse

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import rxhttp.toAwait
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp

/**
 * The opt-in covers KType.javaType, which the standard library marks experimental; each method
 * uses it to turn typeOf<T>() into a java.lang.reflect.Type that keeps generic arguments such as
 * List<CustomFieldBean>, which a plain class literal would erase.
 */
@OptIn(ExperimentalStdlibApi::class)
object CustomerRepository {


    /**
     * 设置首要联系人
     */
    fun getContactsSetPrimary(map: Map<String, Any>): Await<Any> {
        // Each map entry becomes a field of the JSON body; with Any as the target type no model
        // class is applied to the parsed result.
        return RxHttp.postJson("crm_php/crm/contacts/setPrimary")
            .addAll(map)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    /**
     * 编辑联系人
     */
    fun getUpdateContacts(map: Map<String, Any>): Await<Any> {
        // Same request shape as setPrimary, with only the path changed; the map must carry
        // whatever the update endpoint expects.
        return RxHttp.postJson("crm_php/crm/contacts/update")
            .addAll(map)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    /**
     * 创建联系人
     */
    fun getCreateContacts(map: Map<String, Any>): Await<Any> {
        // Shares the save path with getCreateContacts2; the two differ only in the type handed to
        // the parser.
        return RxHttp.postJson("crm_php/crm/contacts/save")
            .addAll(map)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }


    /**
     * 创建联系人
     */
    fun getCreateContacts2(map: Map<String, Any>): Await<ApiResponse<Any>> {
        // Here the parser is asked for ApiResponse<Any>, so the awaited value is typed as that
        // wrapper rather than bare Any.
        return RxHttp.postJson("crm_php/crm/contacts/save")
            .addAll(map)
            .toAwait(BaseRxHttp.wrapResponseParser<ApiResponse<Any>>(typeOf<ApiResponse<Any>>().javaType))
    }


    /**
     *  通话后跟进
     */
    fun getCallFollowAdd(map: Map<String, Any>): Await<Any> {
        // postForm sends the entries form-encoded instead of as JSON, and this path lacks the
        // crm_php prefix that most other calls carry.
        return RxHttp.postForm("admin/task.Follow/callAfterFollow")
            .addAll(map)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    /**
     *  获取自定义字段
     */
    fun getCustomFieldInfo(map: Map<String, Any>): Await<List<CustomFieldBean>> {
        // Because typeOf keeps the element type, the parser knows to build CustomFieldBean items;
        // with an erased List it would have no element class to map to.
        return RxHttp.postJson("crm_php/admin/field/getField")
            .addAll(map)
            .toAwait(BaseRxHttp.wrapResponseParser<List<CustomFieldBean>>(typeOf<List<CustomFieldBean>>().javaType))
    }


    /**
     *  联系人列表
     */
    fun getContactsRecord(map: Map<String, Any>): Await<ApiPagerResponse<ContactsListBean>> {
        // Results come wrapped in ApiPagerResponse, the paging type also used by the scene, lead,
        // follow-up record and file lists below.
        return RxHttp.postJson("crm_php/crm/contacts/index")
            .addAll(map)
            .toAwait(BaseRxHttp.wrapResponseParser<ApiPagerResponse<ContactsListBean>>(typeOf<ApiPagerResponse<ContactsListBean>>().javaType))
    }


    /**
     *  获取话术库
     */
    fun getPhrase(map: Map<String, Any>): Await<List<String>> {
        // The result is a list of plain strings, so no model class is involved.
        return RxHttp.postJson("crm_php/crm/activity/getPhrase")
            .addAll(map)
            .toAwait(BaseRxHttp.wrapResponseParser<List<String>>(typeOf<List<String>>().javaType))
    }


    /**
     *  获取跟进方式
     */
    fun getFollowType(map: Map<String, Any>): Await<List<String>> {
        // Parsed the same way as getPhrase, as a list of strings.
        return RxHttp.postJson("crm_php/crm/setting/recordList")
            .addAll(map)
            .toAwait(BaseRxHttp.wrapResponseParser<List<String>>(typeOf<List<String>>().javaType))
    }


    /**
     * 获取场景列表
     */
    fun getSceneList(map: Map<String, Any>): Await<ApiPagerResponse<SceneBean>> {
        return RxHttp.postJson("crm_php/admin/scene/index")
            .addAll(map)
            .toAwait(BaseRxHttp.wrapResponseParser<ApiPagerResponse<SceneBean>>(typeOf<ApiPagerResponse<SceneBean>>().javaType))
    }

    /**
     * 创建线索跟进记录
     */
    fun getCreateClueFollowRecord(map: Map<String, Any>): Await<Any> {
        // Create and update of follow-up records share the activity path prefix with
        // getFollowRecordList.
        return RxHttp.postJson("crm_php/crm/activity/save")
            .addAll(map)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    /**
     * 修改跟进记录
     */
    fun getUpdateClueFollowRecord(map: Map<String, Any>): Await<Any> {
        return RxHttp.postJson("crm_php/crm/activity/update")
            .addAll(map)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    /**
     * 获取线索列表数据
     */
    fun getClueList(map: Map<String, Any>): Await<ApiPagerResponse<ClueListBean>> {
        // Each page holds ClueListBean items, the same model getClueDetail returns for a single
        // lead.
        return RxHttp.postJson("crm_php/crm/leads/index")
            .addAll(map)
            .toAwait(BaseRxHttp.wrapResponseParser<ApiPagerResponse<ClueListBean>>(typeOf<ApiPagerResponse<ClueListBean>>().javaType))
    }

    /**
     * 获取跟进记录列表
     */
    fun getFollowRecordList(map: Map<String, Any>): Await<ApiPagerResponse<FollowRecordBean>> {
        return RxHttp.postJson("crm_php/crm/activity/index")
            .addAll(map)
            .toAwait(BaseRxHttp.wrapResponseParser<ApiPagerResponse<FollowRecordBean>>(typeOf<ApiPagerResponse<FollowRecordBean>>().javaType))
    }

    /**
     * 创建线索
     */
    fun getCreateClue(map: Map<String, Any>): Await<Any> {
        // The save, update and delete calls for leads all parse to Any.
        return RxHttp.postJson("crm_php/crm/leads/save")
            .addAll(map)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }


    /**
     * 编辑线索
     */
    fun getUpdateClue(map: Map<String, Any>): Await<Any> {
        return RxHttp.postJson("crm_php/crm/leads/update")
            .addAll(map)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    /**
     * 删除线索
     */
    fun getDelClue(map: Map<String, Any>): Await<Any> {
        return RxHttp.postJson("crm_php/crm/leads/delete")
            .addAll(map)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }


    /**
     * 重置黑名单
     */
    fun getBlackListReset(map: Map<String, Any>): Await<Any> {
        // Like the call-follow-up request, this path sits outside the crm_php prefix, but unlike
        // it the body is sent as JSON.
        return RxHttp.postJson("admin/three.RiskTel/blackStatusReset")
            .addAll(map)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }


    /**
     * crm_php/crm/leads/read
     * 查看线索详情
     */
    fun getClueDetail(map: Map<String, Any>): Await<ClueListBean> {
        // Parses one ClueListBean rather than a paged list, even though the model is shared with
        // getClueList.
        return RxHttp.postJson("crm_php/crm/leads/read")
            .addAll(map)
            .toAwait(BaseRxHttp.wrapResponseParser<ClueListBean>(typeOf<ClueListBean>().javaType))
    }

    /**
     * crm_php/crm/leads/transfer
     * 线索转让
     */
    fun getClueTransfer(map: Map<String, Any>): Await<Any> {
        // Transfer and transform are separate lead endpoints, and both return untyped Any.
        return RxHttp.postJson("crm_php/crm/leads/transfer")
            .addAll(map)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    /**
     * crm_php/crm/leads/transform
     * 线索转客户
     */
    fun getClueToCustomer(map: Map<String, Any>): Await<Any> {
        return RxHttp.postJson("crm_php/crm/leads/transform")
            .addAll(map)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    /**
     * crm_php/crm/index/queryRepeat
     * 检测是否重复线索
     */
    fun getCheckClue(map: Map<String, Any>): Await<List<CheckClueBean>> {
        // The duplicate check yields a List of CheckClueBean, one element per matched record as
        // parsed.
        return RxHttp.postJson("crm_php/crm/index/queryRepeat")
            .addAll(map)
            .toAwait(BaseRxHttp.wrapResponseParser<List<CheckClueBean>>(typeOf<List<CheckClueBean>>().javaType))
    }

    /**
     * crm_php/admin/index/fieldRecord
     * 记录筛选条件
     */
    fun getFieldRecord(map: Map<String, Any>): Await<List<FieldRecordBean>> {
        // Returns FieldRecordBean items parsed from the fieldRecord endpoint.
        return RxHttp.postJson("crm_php/admin/index/fieldRecord")
            .addAll(map)
            .toAwait(BaseRxHttp.wrapResponseParser<List<FieldRecordBean>>(typeOf<List<FieldRecordBean>>().javaType))
    }

    /**
     * crm_php/admin/index/fields
     * 字段拿取
     */
    fun getFilterFieldList(map: Map<String, Any>): Await<List<CustomFieldBean>> {
        // Yields CustomFieldBean items like getCustomFieldInfo, but posts form-encoded fields to a
        // different path.
        return RxHttp.postForm("crm_php/admin/index/fields")
            .addAll(map)
            .toAwait(BaseRxHttp.wrapResponseParser<List<CustomFieldBean>>(typeOf<List<CustomFieldBean>>().javaType))
    }

    /**
     * crm_php/admin/file/index
     * 获取文件列表
     */
    fun getFileRecord(map: Map<String, Any>): Await<ApiPagerResponse<FileRecordBean>> {
        // Paged like the other list calls, with FileRecordBean items.
        return RxHttp.postJson("crm_php/admin/file/index")
            .addAll(map)
            .toAwait(BaseRxHttp.wrapResponseParser<ApiPagerResponse<FileRecordBean>>(typeOf<ApiPagerResponse<FileRecordBean>>().javaType))
    }

    /**
     * crm_php/admin/file/delete删除附件
     */
    fun getDelFile(map: Map<String, Any>): Await<Any> {
        // Deletion returns Any, matching the other write-style calls.
        return RxHttp.postJson("crm_php/admin/file/delete")
            .addAll(map)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

}
