/*
 * Integer call-type codes held as inlined constants in a source-retained annotation; the numbering
 * skips 6 and 7.
 */
package com.dralerix.crm.app.ext

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class CallType {
    companion object {
        const
        val CALL_SIP = 0
        const val CALL_SIM = 1
        const val CALL_XINGZHENG = 2
        const val CALL_FENGNIAO = 3
        const val CALL_LMS = 4
        const val CALL_YINXIN_DIANXIN = 5
        const val CALL_APY = 8
    }
}
