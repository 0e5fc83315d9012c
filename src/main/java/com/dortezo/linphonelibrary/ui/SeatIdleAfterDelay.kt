/*
 * Suspends for two seconds, then sets the activity's seat status to idle.
 */
package com.dortezo.linphonelibrary.ui

import android.util.Log
import com.dortezo.linphonelibrary.app.ext.CommonInfo
import kotlinx.coroutines.delay

internal suspend fun seatIdleAfterDelay(that: BaseCallMainActivity) {
    // delay suspends without blocking the thread, so cancelling the caller's coroutine also stops
    // the status change.
    delay(2000)
    Log.i("TAG", "onRequestSuccess: 置闲")
    that.setSeatsStatus(CommonInfo.SEATS_STAUS_IDLE)
}
