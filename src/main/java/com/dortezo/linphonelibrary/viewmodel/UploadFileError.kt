/*
 * Upload error callback that does nothing and drops every Throwable passed to it.
 */
package com.dortezo.linphonelibrary.viewmodel

internal val uploadErrorIgnored: (Throwable) -> Unit = {}
