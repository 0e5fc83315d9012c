package com.dortezo.linphonelibrary.utils

/** The same utility as app.util.DateTimeUtil, under the package some adapters import. */
typealias DateTimeUtil = com.dortezo.linphonelibrary.app.util.DateTimeUtil
