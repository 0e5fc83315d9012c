/*
 * Wraps a list of ContractStepInBean steps with an integer config and is_check and is_recheck
 * flags, each defaulting to 0.
 */
package com.dortezo.linphonelibrary.data.model

data class ContractStepOutBean(
    var config:Int = 0,
    var stepList:List<ContractStepInBean>,
    var is_check: Int = 0,
    var is_recheck: Int = 0
)
