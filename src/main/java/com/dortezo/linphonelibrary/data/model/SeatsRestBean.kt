/*
 * Pairs a display string with a value string; both default to empty.
 */
package com.dortezo.linphonelibrary.data.model

data class SeatsRestBean(var display: String = "", var value: String = "")
