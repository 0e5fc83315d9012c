/*
 * Suspends for two seconds, then asks the view model to fetch seat info for the activity's
 * extension number.
 */
package com.dortezo.linphonelibrary.ui

import android.util.Log
import kotlinx.coroutines.delay
import java.util.LinkedHashMap

internal suspend fun seatsInfoAfterDelay(that: BaseCallMainActivity) {
    delay(2000)
    Log.i("TAG", "onRequestSuccess: 置闲")
    // The request parameters are passed as a map with a single exten_number entry.
    val hashMap = LinkedHashMap<String, Any>()
    hashMap["exten_number"] = that.exten_number_info
    that.mViewModel.getSeatsInfo(hashMap)
}
