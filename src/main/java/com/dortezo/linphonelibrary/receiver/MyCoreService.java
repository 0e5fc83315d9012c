/*
 * Extends the Linphone core service to also track the phone's cellular call state and keep itself
 * in the foreground. onCreate registers a call-state listener that appends every state change to a
 * log file. On the idle state, that listener posts a hang-up event through LiveDataEvent, at most
 * once per second. onStartCommand creates the notification channel and promotes the service to the
 * foreground with a silent, ongoing notification. onDestroy unregisters the listener before the
 * base service shuts down.
 */
package com.dortezo.linphonelibrary.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.dortezo.linphonelibrary.app.ext.LiveDataEvent;
import com.dortezo.linphonelibrary.app.util.DateTimeUtil;
import com.dortezo.linphonelibrary.utils.LogUtils;

import org.linphone.core.tools.service.CoreService;

public class MyCoreService extends CoreService {
    /**
     * Kept so onDestroy can unregister the same listener instance that onCreate registered.
     */
    private PhoneStateListener phoneStateListener;
    private TelephonyManager telephonyManager;
    /**
     * Time in milliseconds of the last hang-up event posted; starting at 0 means the first idle
     * state seen always posts.
     */
    long sLastClickTime = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        phoneStateListener = new PhoneStateListener() {
            /**
             * 配合getCallState使用
             * @param state
             * 说明：下面值备了，PhoneStateListener是android提供的电话通讯类，getCallState()返回当前呼叫状态。
             * 在上面我们知道了三种状态值分别为：
             * 　　CALL_STATE_RINGING：响铃
             * 　　CALL_STATE_OFFHOOK：摘机或去电，
             * 　　CALL_STATE_IDLE：空闲状态
             * @param incomingNumber
             */
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                super.onCallStateChanged(state, incomingNumber);
                LogUtils.writeLog(
                        DateTimeUtil.getInstance().getBaseNowTime(0) + "当前状态==" + state + "===" + incomingNumber + "\n");
                switch (state) {
                    case TelephonyManager.CALL_STATE_IDLE:
                        Log.d("PhoneStateService", "电话挂断");
                        long newClickTime = System.currentTimeMillis();
                        LogUtils.writeLog(DateTimeUtil.getInstance().getBaseNowTime(0) + "上次时间" + sLastClickTime
                                + "====" + incomingNumber + "\n");
                        // Debounce: if an idle state arrives at 10000 ms, it posts and the time is
                        // stored; one at 10400 ms (gap 400) is ignored; one at 11200 ms (gap 1200)
                        // posts again.
                        if (newClickTime - sLastClickTime > 1000) {
                            sLastClickTime = newClickTime;
                            Log.i("PhoneReceicer", "当前状态==" + "挂断");
                            LogUtils.writeLog(
                                    DateTimeUtil.getInstance().getBaseNowTime(0) + "挂断电话，监听 \n");
                            // postValue can be called from any thread and delivers to observers on
                            // the main thread; the empty string carries no data, since only the
                            // event itself matters.
                            LiveDataEvent.INSTANCE.getSimCallHangUp().postValue("");
                        }
                        break;
                    case TelephonyManager.CALL_STATE_RINGING:
                        Log.d("PhoneStateService", "电话呼入: " + incomingNumber);
                        break;
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        Log.d("PhoneStateService", "电话接通");
                        break;
                }

            }
        };
        // LISTEN_CALL_STATE routes ringing, off-hook and idle changes to onCallStateChanged above.
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    public void onDestroy() {
        // LISTEN_NONE stops callbacks, so the listener does not outlive the service.
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start command; creating a channel whose id already exists does not change
        // its importance.
        String notificationChannelId = createNotificationChannel("linjiemidu", "MyCoreService"); // The id of the channel.
        Notification notification = new NotificationCompat.Builder(this, notificationChannelId)
                .setOngoing(true)
                .setContentTitle("请勿关闭")
                .setContentText("电话必要服务")
                .setShowWhen(true)
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .setVisibility(NotificationCompat.VISIBILITY_SECRET)
                .build();
        // Notification id 1; while the notification is posted, the service counts as a foreground
        // service.
        startForeground(1, notification);
        return super.onStartCommand(intent, flags, startId);
    }

    private String createNotificationChannel(String channelId, String channelName) {
        NotificationChannel chan = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
        chan.enableLights(true);
        chan.enableVibration(true);
        chan.setShowBadge(true);
        // setAllowBubbles only exists from API 29, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            chan.setAllowBubbles(true);
        }
        chan.setLightColor(Color.BLUE);
        chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager notificationManager = (NotificationManager) getSystemService(
                Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(chan);
        return channelId;
    }
}
