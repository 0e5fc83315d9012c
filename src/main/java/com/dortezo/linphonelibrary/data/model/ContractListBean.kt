package com.dortezo.linphonelibrary.data.model

/**
 * A contract named in a "contract" field value ([{num}]); only its number is shown.
 */
data class ContractListBean(
    var num: String = ""//合同编号
)
