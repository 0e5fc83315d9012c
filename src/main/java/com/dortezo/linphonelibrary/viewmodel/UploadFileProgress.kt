/*
 * Progress callback that does nothing and discards every Progress update it receives.
 */
package com.dortezo.linphonelibrary.viewmodel

import rxhttp.wrapper.entity.Progress

internal val uploadProgressIgnored: (Progress) -> Unit = {}
