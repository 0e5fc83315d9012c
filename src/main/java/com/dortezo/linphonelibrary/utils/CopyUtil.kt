package com.dortezo.linphonelibrary.utils

/** The same utility as app.util.CopyUtil, under the package CrmClueDetailActivity imports. */
typealias CopyUtil = com.dortezo.linphonelibrary.app.util.CopyUtil
