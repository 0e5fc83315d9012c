/*
 * Wraps Android's CountDownTimer to count down a fixed duration. It reports the time left each
 * second to one listener as an mm:ss string, and reports the end. startCountdown creates the
 * timer, and pauseCountdown and resetCountdown cancel it.
 */
package com.dortezo.linphonelibrary.app.util.call;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;

public class CountdownTimerUtil {
    private CountDownTimer countDownTimer;
    private CountdownListener countdownListener;
    /**
     * Duration in milliseconds given to each new timer; only resetCountdown changes it, setting it
     * to 0.
     */
    private long countdownTime;

    public interface CountdownListener {
        void onTick(String time);

        void onFinish();
    }

    public CountdownTimerUtil(long countdownTime, CountdownListener countdownListener) {
        this.countdownTime = countdownTime;
        this.countdownListener = countdownListener;
    }

    public void startCountdown() {
        // Every call builds a fresh timer over the whole countdownTime, ticking every 1000 ms.
        countDownTimer = new CountDownTimer(countdownTime, 1000) {
            @SuppressLint("DefaultLocale")
            @Override
            public void onTick(long millisUntilFinished) {
                long minutes = millisUntilFinished / 1000 / 60;
                // 125000 ms left gives 125 s, so minutes 2 and seconds 5, shown as "02:05".
                long seconds = millisUntilFinished / 1000 % 60;
                countdownListener.onTick(String.format("%02d:%02d", minutes, seconds));
            }

            @Override
            public void onFinish() {
                countdownListener.onFinish();
            }
        }.start();
    }

    public void pauseCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public void resetCountdown() {
        countdownTime = 0;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public long getRemainingTime() {
        return countdownTime;
    }
}
