package com.dortezo.linphonelibrary.app.util

import com.dortezo.linphonelibrary.app.ext.CommonInfo

/**
 * Masks phone numbers for display and copying while phone masking is on
 * (CommonInfo.HIDE_PHONE_DATA, set from the company's data_desensitization switch) and the user is
 * not a company super-user; otherwise numbers pass through unchanged.
 */
class HidePhoneUtils private constructor() {

    /**
     * "13812345678" becomes "138****5678": all but the first 3 and last 4 characters are starred.
     * Values shorter than 8 characters (e.g. "--") are returned as they are; null gives "".
     */
    fun HidePhone(phone: String?): String {
        if (phone == null) return ""
        if (!CommonInfo.HIDE_PHONE_DATA || CommonInfo.IS_COMPANY_SUPER != 0 || phone.length < 8) {
            return phone
        }
        return phone.substring(0, 3) + "*".repeat(phone.length - 7) + phone.substring(phone.length - 4)
    }

    companion object {
        private val instance = HidePhoneUtils()

        @JvmStatic
        fun getInstance(): HidePhoneUtils = instance
    }
}
