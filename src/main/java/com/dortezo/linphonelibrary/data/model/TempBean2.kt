/*
 * Holds nullable String id, name and isLast, serializable through standard Java serialization.
 */
package com.dortezo.linphonelibrary.data.model

import java.io.Serializable

data class TempBean2(
     var id: String?,
     var name: String?,
     var isLast: String?
) :Serializable
