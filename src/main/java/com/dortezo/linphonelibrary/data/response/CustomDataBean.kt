/*
 * Mobile number and name pair, both defaulting to empty strings.
 */
package com.dortezo.linphonelibrary.data.response

data class CustomDataBean(var mobile: String = "", var name: String = "")
