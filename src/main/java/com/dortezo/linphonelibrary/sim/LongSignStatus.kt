/*
 * Source-only annotation whose constants mark whether a long sign applies: 0 for no, 1 for yes.
 */
package com.dortezo.linphonelibrary.sim

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class LongSignStatus {

    companion object {
        /**
         * 是否长签 -> 否
         */
        const val NO_LONG_SIGN = 0

        /**
         * 是否长签 -> 是
         */
        const val LONG_SIGN = 1
    }
}
