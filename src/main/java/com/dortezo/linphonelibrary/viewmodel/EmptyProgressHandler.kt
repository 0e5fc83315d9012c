/*
 * Progress callback that discards every update; uploadFile uses it as its default.
 */
package com.dortezo.linphonelibrary.viewmodel

import rxhttp.wrapper.entity.Progress

object EmptyProgressHandler : (Progress) -> Unit {
    override fun invoke(it: Progress) = Unit
}
