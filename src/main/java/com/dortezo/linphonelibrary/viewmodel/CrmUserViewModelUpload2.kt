/*
 * Upload error callback object that discards any Throwable it receives.
 */
package com.dortezo.linphonelibrary.viewmodel

internal object CrmUserViewModelUpload2 : (Throwable) -> kotlin.Unit {
    override operator fun invoke(error: @kotlin.jvm.JvmSuppressWildcards Throwable): kotlin.Unit =
        Unit
}
