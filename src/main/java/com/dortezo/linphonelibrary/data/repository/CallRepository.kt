/*
 * Wraps the call-side HTTP endpoints as RxHttp requests: each function builds one request from a
 * relative path and the caller's parameters, then returns an Await that the caller awaits to get
 * the typed result. The get functions put parameters in the query string, the postForm ones send
 * them as form fields, and getCallList sends them as a JSON body. Every result goes through
 * BaseRxHttp.wrapResponseParser with a reflected type from typeOf, so generic results such as
 * List<ShowCustomerBean> or ApiPagerResponse<CallLogBean> keep their type arguments when parsed.
 * The object keeps no state, so calls may come in any order.
 */
package com.dortezo.linphonelibrary.data.repository

import com.dortezo.linphonelibrary.data.model.BlackListBean
import com.dortezo.linphonelibrary.data.model.CallCityInfoBean
import com.dortezo.linphonelibrary.data.model.CallLogBean
import com.dortezo.linphonelibrary.data.model.CallSuccessBean
import com.dortezo.linphonelibrary.data.model.SeatsStatusBean
import com.dortezo.linphonelibrary.data.model.ShowCustomerBean
import com.dralerix.crm.data.response.ApiPagerResponse
import com.dralerix.linjiemidu.data.model.LongSignBean
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.toAwait
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp

/**
 * typeOf(...).javaType is marked ExperimentalStdlibApi, so this opt-in on the object covers every
 * function below; without it each of them fails to compile.
 */
@OptIn(ExperimentalStdlibApi::class)
object CallRepository {
    /*客户资料*/
    fun getCustomerInfo(map: Map<String, Any>): Await<List<ShowCustomerBean>> =
        RxHttp.get("admin/task.Customer/getCustomerInfo")
            .addAll(map)
            .toAwait(BaseRxHttp.wrapResponseParser<List<ShowCustomerBean>>(typeOf<List<ShowCustomerBean>>().javaType))

    /**
     * Takes the same query map and returns the same list type as getCustomerInfo, but reads from
     * the getCrmCustomerInfo endpoint.
     */
    fun getCrmCustomerInfo(map: Map<String, Any>): Await<List<ShowCustomerBean>> =
        RxHttp.get("admin/task.Customer/getCrmCustomerInfo")
            .addAll(map)
            .toAwait(BaseRxHttp.wrapResponseParser<List<ShowCustomerBean>>(typeOf<List<ShowCustomerBean>>().javaType))

    /*更新通话记录*/
    fun uploadCallLog(map: Map<String, Any>): Await<CallSuccessBean> =
        RxHttp.postForm("admin/bussniess.Cdr/finish")
            .addAll(map)
            .toAwait(BaseRxHttp.wrapResponseParser<CallSuccessBean>(typeOf<CallSuccessBean>().javaType))

    /*
 *   SIM卡绑定
 * */
    fun simBindPhone(map: Map<String, Any>): Await<Any> =
        RxHttp.postForm("admin/system.Login/bindPhone")
            .addAll(map)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))

    /*设置默认线路*/
    fun setDefaultPhone(map: Map<String, Any?>): Await<Any> =
        RxHttp.postForm("admin/system.Login/updatePhoneDefault")
            .addAll(map)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))

    /*通话记录*/
    fun getCallList(map: Map<String, Any?>): Await<ApiPagerResponse<CallLogBean>> =
        RxHttp.postJson("admin/seats.Seats/cdrlist")
            .addAll(map)
            .toAwait(BaseRxHttp.wrapResponseParser<ApiPagerResponse<CallLogBean>>(typeOf<ApiPagerResponse<CallLogBean>>().javaType))

    /**
     * 回拨记录
     */
    fun getBackCallList(map: Map<String, Any?>): Await<ApiPagerResponse<CallLogBean>> =
        RxHttp.get("admin/company.CallBack/callBackCdrlist")
            .addAll(map)
            .toAwait(BaseRxHttp.wrapResponseParser<ApiPagerResponse<CallLogBean>>(typeOf<ApiPagerResponse<CallLogBean>>().javaType))

    /**
     * 获取当前呼出号码归属地
     */
    fun getCallCityInfo(phone: String): Await<CallCityInfoBean> =
        RxHttp.get("admin/three.RiskTel/getCallCityInfo")
            .add("phone", phone)
            .toAwait(BaseRxHttp.wrapResponseParser<CallCityInfoBean>(typeOf<CallCityInfoBean>().javaType))

    /**
     * Sends the map as form fields to the RiskTel risk endpoint and parses the body as a single
     * BlackListBean, not as a list.
     */
    fun getBlackList(map: Map<String, Any?>): Await<BlackListBean> =
        RxHttp.postForm("admin/three.RiskTel/risk")
            .addAll(map)
            .toAwait(BaseRxHttp.wrapResponseParser<BlackListBean>(typeOf<BlackListBean>().javaType))

    /**
     * 绑定socket信息
     */
    fun bindSocketInfo(map: Map<String, Any?>): Await<Any> =
        RxHttp.postForm("admin/system.UserCenter/socketBind")
            .addAll(map)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))

    /**
     * Although the path is feedback, this parses the reply into a SeatsStatusBean;
     * updateSeatsStatus below posts to a different path and parses its reply only as Any.
     */
    fun getSeatsInfo(map: Map<String, Any?>): Await<SeatsStatusBean> =
        RxHttp.postForm("admin/seats.Seats/feedback")
            .addAll(map)
            .toAwait(BaseRxHttp.wrapResponseParser<SeatsStatusBean>(typeOf<SeatsStatusBean>().javaType))

    /**
     * 更新坐席状态
     */
    fun updateSeatsStatus(map: Map<String, Any?>): Await<Any> =
        RxHttp.postForm("admin/seats.Seats/free")
            .addAll(map)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))

    /**
     * 获取临密号码
     */
    fun getLongSignNum(): Await<LongSignBean> =
        RxHttp.get("admin/three.RiskTel/getLongsign")
            .toAwait(BaseRxHttp.wrapResponseParser<LongSignBean>(typeOf<LongSignBean>().javaType))
}
