/*
 * Holds the call log entries carried by CallLogApiResponse, empty by default.
 */
package com.dralerix.crm.data.response

import com.dortezo.linphonelibrary.data.model.CallLogBean

data class CallDataBean (var list: List<CallLogBean> = arrayListOf()){
}
