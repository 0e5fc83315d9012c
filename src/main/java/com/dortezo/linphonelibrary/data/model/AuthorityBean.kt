/*
 * Holds six permission flags; each flag is false unless it is set when the bean is constructed.
 */
package com.dortezo.linphonelibrary.data.model

data class AuthorityBean(
    var delete: Boolean = false,
    var distribute: Boolean = false,
    var excelexport: Boolean = false,
    var excelimport: Boolean = false,
    var index: Boolean = false,
    var receive: Boolean = false
)
