/*
 * Upload progress callback object that does nothing with each Progress it receives.
 */
package com.dortezo.linphonelibrary.viewmodel

import rxhttp.wrapper.entity.Progress

internal object CrmUserViewModelUpload1 : (Progress) -> kotlin.Unit {
    override operator fun invoke(progress: @kotlin.jvm.JvmSuppressWildcards Progress): kotlin.Unit =
        Unit
}
