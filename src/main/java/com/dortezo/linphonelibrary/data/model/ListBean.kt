/*
 * Carries a typed list plus a separate dataCount, which nothing ties to list.size.
 */
package com.dortezo.linphonelibrary.data.model

data class ListBean<T>(
    var list: ArrayList<T>,
    var dataCount: Int
)
