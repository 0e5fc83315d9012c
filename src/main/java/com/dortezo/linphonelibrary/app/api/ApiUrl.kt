/*
 * Collects the server endpoint paths as constants, grouped by feature: login and account, calls
 * and seats, CRM leads and records, customer lookup, and shared lists and files. Each value is
 * relative, with no host and no leading slash, so it only forms a full address once joined to a
 * base address. The two prefixes in use split the paths between two server-side trees.
 */
package com.dortezo.linphonelibrary.app.api

object ApiUrl {

    /**
     * Account endpoints: login, SMS code, user info, logout, password reset, socket binding and
     * the phone-number binding pair.
     */
    const val LOGIN = "admin/system.Login/login"                            //账号登录
    const val SEND_SMSCODE = "admin/system.Login/smsCode"                   //发送验证码
    const val USER_INFO = "admin/system.UserCenter/info"                    //获取用户信息
    const val LOGOUT = "admin/system.Login/logout"                          //退出登录
    const val FORGET_PWD = "admin/system.Login/forgetPwd"                   // 忘记密码
    const val BIND_SOCKET = "admin/system.UserCenter/socketBind"            //socket连接
    const val SIM_BIND_PHONE = "admin/system.Login/bindPhone"
    const val SIM_DEFAULT_PHONE = "admin/system.Login/updatePhoneDefault"

    /**
     * Call and seat endpoints, all under the admin tree: call lists, risk and blacklist checks,
     * seat status, and uploading one or all call logs.
     */
    const val CALL_BACK_LIST = "admin/company.CallBack/callBackCdrlist"
    const val CALL_BLACKLIST = "admin/three.RiskTel/risk"
    const val CALL_FOLLOW_ADD = "admin/task.Follow/callAfterFollow"
    const val CALL_GET_SEATS_LONG_SIGN = "admin/three.RiskTel/getLongsign"
    const val CALL_GET_SEATS_STATUS = "admin/seats.Seats/feedback"
    const val CALL_LIST = "admin/seats.Seats/cdrlist"
    const val CALL_UPDATE_SEATS_STATUS = "admin/seats.Seats/free"
    const val CALL_UPLOAD_ALL_CALL_LOG = "admin/bussniess.Cdr/finishAll"
    const val CALL_UPLOAD_CALL_LOG = "admin/bussniess.Cdr/finish"
    const val SET_CALL_TYPE = "admin/seats.Seats/callType"
    const val PHONE_BELONGING_PLACE = "admin/three.RiskTel/getCallCityInfo"

    /**
     * CRM endpoints for follow-up activity records, leads, contacts and attached files; all of
     * them except the blacklist reset use the crm_php tree.
     */
    const val CRM_ACTIVITY_FOLLOW_RECORD_LIST = "crm_php/crm/activity/index"
    const val CRM_ACTIVITY_FOLLOW_TYPE = "crm_php/crm/setting/recordList"
    const val CRM_ACTIVITY_GETPHRASE = "crm_php/crm/activity/getPhrase"
    const val CRM_ACTIVITY_RECORD_DELETE = "crm_php/crm/activity/delete"
    const val CRM_ACTIVITY_RECORD_SAVE = "crm_php/crm/activity/save"
    const val CRM_ACTIVITY_RECORD_UPDATE = "crm_php/crm/activity/update"
    const val CRM_CLUE_BLACKLIST_RESET = "admin/three.RiskTel/blackStatusReset"
    const val CRM_CLUE_DEL = "crm_php/crm/leads/delete"
    const val CRM_CLUE_DETAIL = "crm_php/crm/leads/read"
    const val CRM_CLUE_LIST = "crm_php/crm/leads/index"
    const val CRM_CLUE_TO_CUSTOMER = "crm_php/crm/leads/transform"
    const val CRM_CLUE_TRANSFER = "crm_php/crm/leads/transfer"
    const val CRM_CLUE_UPDATE = "crm_php/crm/leads/update"
    const val CRM_CONTACTS_UPDATE = "crm_php/crm/contacts/update"
    const val CRM_CREATE_CLUE = "crm_php/crm/leads/save"
    const val CRM_CREATE_CONTACTS = "crm_php/crm/contacts/save"
    const val CRM_DEL_FILE = "crm_php/admin/file/delete"
    const val CRM_FIELD_RECORD = "crm_php/admin/index/fieldRecord"
    const val CRM_FILE_RECORD = "crm_php/admin/file/index"
    const val CRM_QUERY_REPEAT = "crm_php/crm/index/queryRepeat"
    const val CRM_UPLOAD_FILE = "crm_php/admin/file/save"

    /**
     * The two customer lookups hit different controller actions even though they carry the same
     * note.
     */
    const val CUSTOMER_CUSTOMER_INFO = "admin/task.Customer/getCustomerInfo"                               //根据手机号查询客户
    const val CUSTOMER_CRM_CUSTOMER_INFO = "admin/task.Customer/getCrmCustomerInfo"                               //根据手机号查询客户

    /**
     * Department, user, scene, field, help, message and upload endpoints; the admin and crm_php
     * prefixes are mixed here, so check the prefix when moving one.
     */
    const val DEPT_LIST = "crm_php/admin/structures/index"
    const val FILE_UPLOAD = "admin/file.File/add"
    const val FILE_UPLOAD_CALL_RECORD = "admin/bussniess.Cdr/finishAllFile"
    const val FILTER_FIELD_INFO = "crm_php/admin/index/fields"
    const val GET_FIELD_INFO = "crm_php/admin/field/getField"
    const val HELP_INFO = "admin/setting.Help/info"
    const val HELP_LIST = "admin/setting.Help/list"
    const val INFO_CONTACTS_LIST = "crm_php/crm/contacts/index"
    const val INFO_CONTACTS_SET_PRIMARY = "crm_php/crm/contacts/setPrimary"
    const val MESSAGE_DEL_SINGLE_MESSAGE = "crm_php/admin/message/delete"
    const val SCENE_LIST = "crm_php/admin/scene/index"
    const val USER_LIST = "crm_php/admin/users/getUserList"

}
