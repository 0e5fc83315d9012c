/*
 * Groups four action-key strings as const values in the companion of an annotation that is kept
 * only in source.
 */
package com.dortezo.linphonelibrary.app.ext

import kotlin.annotation.AnnotationRetention

/**
 * 模块涉及权限类型接口文档
 */
@Retention(AnnotationRetention.SOURCE)
annotation class ActionType {
    companion object {
        const val ACTION_TYPE_LIST = "index"
        const val ACTION_TYPE_DETAIL = "read"
        const val ACTION_TYPE_CREATE = "save"
        const val ACTION_TYPE_UPDATE = "update"
    }
}
