/*
 * Wraps login, password-reset, SMS-code, user-info and help endpoints as RxHttp calls. Each
 * function builds a request on a relative path, copies any caller map into form fields (POST) or
 * query parameters (GET), and returns an Await typed to the expected body; nothing is sent until
 * the caller awaits it.
 */
package com.dortezo.linphonelibrary.data.repository

import com.dortezo.linphonelibrary.data.model.HelpBean
import com.dortezo.linphonelibrary.data.model.UserInfoBean
import com.dralerix.crm.data.response.ApiPagerResponse
import rxhttp.toAwait
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp

object UserRepository {

    /**
     * Map entries are sent unchanged, so callers must supply the field names the login endpoint
     * expects.
     */
    fun login(map: Map<String, Any>): Await<UserInfoBean> = RxHttp.postForm("admin/system.Login/login").addAll(map)
        .toAwait<UserInfoBean>()

    fun forgetPwd(map: Map<String, Any>): Await<Any> = RxHttp.postForm("admin/system.Login/forgetPwd").addAll(map)
        .toAwait<Any>()

    fun sendCode(map: Map<String, Any>): Await<Any> = RxHttp.postForm("admin/system.Login/smsCode").addAll(map)
        .toAwait<Any>()

    fun getUserInfo(): Await<UserInfoBean> = RxHttp.get("admin/system.UserCenter/info")
        .toAwait<UserInfoBean>()
    /**
     * 获取帮助详情
     */
    fun getHelpInfo(map: Map<String, Any>): Await<HelpBean> = RxHttp.get("admin/setting.Help/info").addAll(map)
            .toAwait<HelpBean>()

    /**
     * 获取帮助列表
     */
    fun getTextList(map: Map<String, Any>): Await<ApiPagerResponse<HelpBean>> = RxHttp.get("admin/setting.Help/list").addAll(map)
            .toAwait<ApiPagerResponse<HelpBean>>()
}
