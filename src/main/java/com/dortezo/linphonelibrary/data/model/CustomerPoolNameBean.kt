/*
 * Pairs a pool id, 1 by default, with its name, and supports Java serialization.
 */
package com.dortezo.linphonelibrary.data.model

import java.io.Serializable

data class CustomerPoolNameBean(var pool_id: Int = 1, var pool_name: String = ""):Serializable
