/*
 * Keeps app-wide call, seat, location, login and device state in one object, along with request
 * codes and event names. The fields are unsynchronized vars, so every part of the app reads and
 * writes the same values.
 */
package com.dortezo.linphonelibrary.app.ext

import com.dortezo.linphonelibrary.data.model.CityListBean
import com.dortezo.linphonelibrary.data.model.LongSignValueBean

object CommonInfo {
    var HIDE_PHONE_DATA = true

    var SIP_CALLER_SET_PHONE = ""

    var onCall = false


    const val DEP_RESULT_CODE = 100003
    const val CONTACTS_RESULT_CODE = 100005
    const val USER_RESULT_CODE = 100002
    const val BUSINESS_RESULT_CODE = 100008
    const val WYSETTING_RESULT_CODE = 100009
    var Longitude = ""
    var Latitude = ""
    var currentCity = ""

    var seats_rest = 10
    var cityList = CityListBean();

    var signValueList: MutableList<LongSignValueBean> = mutableListOf()
    /**
     * Seat status values: idle is 1 and busy is 0; both are vars, so code can reassign them.
     */
    var SEATS_STAUS_IDLE = 1
    var SEATS_STAUS_BUSY = 0
    var AIShow = false

    var NOTES_STATUS = 0

    var CURRENT_AUTO_STATUS = 0
    var CURRENT_CALL_TYPE = 0
    var CURRENT_BIND_PHONE = ""
    var CURRENT_BIND_CODE = ""
    var CALL_SOURCE = ""
    var IS_COMPANY_SUPER = 0
    var CURRENT_BACK_CALL_NUM = ""

    var longSignMode = false

    var longSignStatus = 0

    var record_info = "/record_info_voice.txt"

    //地图是否显示跟随
    var mapChecked = false

    var TOKEN: String = ""

    var USER_ID: String = ""

    /**
     * The key is 16 characters, which as ASCII bytes is 128 bits, the AES-128 key size.
     */
    var AES_PWD = "YOUR_AES_KEY_16B"//AES加密

    var IS_ALERT = true //是否告警弹窗

    const val LOCATE_RESULT_CODE = 100001

    var VERSION_NAME = ""//设置界面app版本名称
    var MOBILE_TYPE = ""//设置界面 手机型号
    var DEVICE_ID = ""//设备id

    const val EVENT_SIP_ANSWER = "sip_answer"
    const val EVENT_SIP_HANG_UP = "sip_hang_up"
}
