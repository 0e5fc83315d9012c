/*
 * Holds a single key string whose default lets it be constructed without arguments.
 */
package com.dralerix.mylib

data class TokenBean(
    var key: String="",
)
