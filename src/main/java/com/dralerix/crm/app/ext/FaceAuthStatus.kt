/*
 * The three status codes are const values in a source-retained annotation, so only the inlined
 * numbers survive compilation.
 */
package com.dralerix.crm.app.ext

import kotlin.annotation.AnnotationRetention

/**
 * 人脸识别认证状态、
 *0 未认证
 * 1 已认证
 * 2 重新认证
 */
@Retention(AnnotationRetention.SOURCE)
annotation class FaceAuthStatus {
    companion object {
        const val STATUS_UNAUTHORIZED = 0

        const val STATUS_AUTHORIZED = 1

        const val STATUS_REAUTHORIZATION = 2
    }
}
