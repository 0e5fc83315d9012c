/*
 * Error callback that ignores every throwable; uploadFile uses it as its default.
 */
package com.dortezo.linphonelibrary.viewmodel

object EmptyErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) = Unit
}
