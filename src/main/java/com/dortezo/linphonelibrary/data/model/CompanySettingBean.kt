/*
 * Groups a company's feature settings; the four DesensitizationBean properties have no default and
 * must be supplied, while the remaining three are nullable and start as null.
 */
package com.dortezo.linphonelibrary.data.model

data class CompanySettingBean(
    var data_desensitization: DesensitizationBean, //客资号码脱敏
    var b_map: DesensitizationBean, //智慧地图
    var ai_zhujiao: DesensitizationBean, //智能助教
    var is_alert: DesensitizationBean,
    var out_call_long_sign: OutCallLongSignBean? = null,
    var long_sign_hangup_key_action: CallLongSignActionBean? = null,
    var seats_rest: SeatsRestBean? = null,
)
