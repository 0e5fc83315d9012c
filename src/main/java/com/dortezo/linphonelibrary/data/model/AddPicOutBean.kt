/*
 * Pairs an integer code, defaulting to zero, with an AddPicBean that must always be supplied.
 */
package com.dortezo.linphonelibrary.data.model

data class AddPicOutBean(var code:Int = 0, var data: AddPicBean) {
}
