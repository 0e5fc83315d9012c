/*
 * Defines a no-argument action that does nothing when invoked.
 */
package com.dortezo.linphonelibrary.ui

internal val OpenWinPermissionAction: () -> Unit = {}
