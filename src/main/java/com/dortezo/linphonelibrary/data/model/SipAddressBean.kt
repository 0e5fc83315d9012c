/*
 * Holds a SIP server URL and port, both kept as strings.
 */
package com.dortezo.linphonelibrary.data.model

data class SipAddressBean(
        var sip_url: String = "",
        var sip_port: String = ""
)
