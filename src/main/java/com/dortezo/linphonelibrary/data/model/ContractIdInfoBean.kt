/*
 * Holds a contract's id, name and money as strings, each defaulting to empty.
 */
package com.dortezo.linphonelibrary.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContractIdInfoBean(
    var contract_id: String = "",
    var name: String = "",
    var money: String = "",
):Parcelable
