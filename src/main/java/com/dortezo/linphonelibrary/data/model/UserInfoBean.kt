/*
 * Holds a user's account, company, phone-card, extension and SIP details in one mutable data
 * class, with a default for every property so an empty instance can be built and filled in later.
 */
package com.dortezo.linphonelibrary.data.model

/**
 * Since every parameter has a default, Kotlin also emits a no-argument JVM constructor; copy() is
 * shallow, so a copy shares the same lists and nested beans, and company_setting is the only
 * property that can be null.
 */
data class UserInfoBean(
    var user_id: String = "", //userId
    var pc2o: String = "",
    var username: String = "",
    var nickname: String = "",
    var company_id: String = "",
    var token: String = "",
    var protocol: String = "UDP", //default UDP
    var company: CompanyBean = CompanyBean(),
    var phone: String = "",
    var email: String = "",
    var face_auth: Int = 0,
    var avatar_url: String = "",//URL
    var avatar_id: String = "",//avatarId
    var id_name: String = "",
    var id_card_number: String = "", //ID card number
    var remaining: String = "", //remaining
    var card_slot: String = "", //card slot
    var physical_phone: String = "",//physical phone number
    var default_phone: String = "",
    var card_slot2: String = "",
    var physical_phone2: String = "",
    var default_phone2: String = "",
    var is_online: String = "0",
    var exten: ExtenBean = ExtenBean(),
    var company_setting: CompanySettingBean? = null,
    var is_company_super: Int = 0,
    var role_ids: MutableList<Int> = ArrayList(),
    var user_meal_list: MutableList<UserMealBean> = ArrayList(),
    var call_back_info: MutableList<CallBackInfoBean> = ArrayList(),
    var sip: SipAddressBean = SipAddressBean("", ""),
    var roles: MutableList<String> = ArrayList(),
)
