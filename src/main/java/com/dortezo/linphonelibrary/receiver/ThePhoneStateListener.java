/*
 * A reusable call-state listener that turns cellular call states into LiveDataEvent events. A
 * ringing state posts the incoming number. An idle state posts a hang-up event, skipped when it
 * comes within one second of the previous one. Off-hook is only logged.
 */
package com.dortezo.linphonelibrary.receiver;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.dortezo.linphonelibrary.app.ext.LiveDataEvent;

public class ThePhoneStateListener extends PhoneStateListener {
    Context context;

    public ThePhoneStateListener(Context context) {
        this.context = context;
    }

    public interface CallListener {

        /**
         * 电话状态：响铃
         */
        void onCallRinging();

        /**
         * 电话状态：挂断
         */
        void onHandUp();

    }

    /**
     * 回调
     */
    protected CallListener listener;
    /**
     * Milliseconds of the last hang-up posted; starting at 0 lets the first idle state through.
     */
    long sLastClickTime = 0;

    /**
     * 配合getCallState使用
     *
     * @param state
     *             说明：下面值备了，PhoneStateListener是android提供的电话通讯类，getCallState()返回当前呼叫状态。
     *             在上面我们知道了三种状态值分别为：
     *             <p>
     *             　　CALL_STATE_RINGING：响铃
     *             　　CALL_STATE_OFFHOOK：摘机或去电，
     *             　　CALL_STATE_IDLE：空闲状态
     * @param incomingNumber
     */
    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);
        Log.i("PhoneReceicer", "当前状态==" + state + "===" + incomingNumber);
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                //间隔大于1s才处理挂断，避免重复回调
                long newClickTime = System.currentTimeMillis();
                // Example: idle at 5000 ms posts; idle at 5600 ms is within 1000 ms and is
                // dropped; idle at 6500 ms posts.
                if (newClickTime - sLastClickTime > 1000) {
                    sLastClickTime = newClickTime;
                    Log.i("PhoneReceicer", "当前状态==" + "挂断");
                    LiveDataEvent.INSTANCE.getSimCallHangUp().postValue("");
                }
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                Log.i("PhoneReceicer", "当前状态==" + "接听");
                break;

            case TelephonyManager.CALL_STATE_RINGING:
                Log.i("PhoneReceicer", "响铃:来电号码$" + incomingNumber);
                // The number is passed as received, which may be an empty string when the system
                // does not supply it.
                LiveDataEvent.INSTANCE.getSimCallRinging().postValue(incomingNumber);
                break;

            default:
                break;
        }
    }

    /**
     * Replaces any earlier listener; null clears it.
     */
    public void setCallListener(CallListener listener) {
        this.listener = listener;
    }


}
