/*
 * Reacts to call broadcasts: an outgoing call only logs the dialed number, while any other action
 * registers one shared ThePhoneStateListener with the TelephonyManager for call-state changes.
 */
package com.dortezo.linphonelibrary.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.util.Log

class PhoneReceiver : BroadcastReceiver() {
    val Tag = "PhoneReceicer"
    companion object{
        /**
         * Kept in the companion so it is shared across receiver instances, letting the listener be
         * created and registered only on the first non-outgoing broadcast.
         */
        var phoneStateListener: ThePhoneStateListener?=null       //来电监听
    }
    override fun onReceive(context: Context?, intent: Intent?) {
        Log.i(Tag, "1111111111======" + intent!!.action)
        if (intent.action.equals(Intent.ACTION_NEW_OUTGOING_CALL)) {   //如果是拨打电话
            val phoneNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER)
            //这里是获取拨打电话的返回值

            Log.i(Tag, "call OUT:$phoneNumber")
        } else {                                                    //如果是来电


            val tManager = context!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // This null check stops later broadcasts from registering a second listener.
            if(phoneStateListener==null){
                phoneStateListener = ThePhoneStateListener(context)
                tManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
            }
        }
    }

}
