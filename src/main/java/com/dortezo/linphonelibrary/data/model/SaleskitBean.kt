package com.dortezo.linphonelibrary.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 销售工具bean
 * */
@Parcelize
data class SaleskitBean(
    var data: SaleskitDataBean = SaleskitDataBean(),
    var prev: SaleskitDataBean = SaleskitDataBean()
) : Parcelable
