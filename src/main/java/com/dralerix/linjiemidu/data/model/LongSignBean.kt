/*
 * Carries a single longsign_number string with a default, so it can be built without arguments.
 */
package com.dralerix.linjiemidu.data.model

data class LongSignBean(
    var longsign_number: String = "",
)
