/*
 * Watches the call log and, after each change, reads the newest entry on a single background
 * thread. If that entry's id differs from the last one handled and its number contains the
 * configured address, it logs the entry's id, type, number and duration. getLastCallId supplies
 * the newest id, or -1 when the permission is missing or the query fails. The static initialPos
 * records the last id handled and is shared by every instance, so one entry is logged at most once
 * across instances.
 */
package com.dortezo.linphonelibrary.receiver;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.CallLog;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CallContentObserver extends ContentObserver {
    private static final Uri outSMSUri = CallLog.Calls.CONTENT_URI;
    /**
     * Starts at 0. It is written from the executor thread, and volatile makes the new value
     * visible to later reads on other threads.
     */
    private static volatile int initialPos;

    private Context context;
    private String address;
    private Handler mHandler;
    /**
     * One worker thread, so change notifications are handled one at a time and in the order they
     * arrive, off the handler's thread.
     */
    ExecutorService singleThreadExecuto;

    public CallContentObserver(Handler handler, Context context, String address) {
        super(handler);
        this.context = context;
        this.address = address;
        this.mHandler = handler;
        singleThreadExecuto = Executors.newSingleThreadExecutor();
    }


    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        Log.i("通话记录", "run: " + selfChange);
        // Returns at once; the query and comparison run later on singleThreadExecuto.
        queryLastCall();
    }

    /**
     * 获取当前MaxId
     **/
    public int getLastCallId() {
        // Every failure path returns -1: a missing READ_CALL_LOG permission, an empty log (reading
        // a row before any row exists throws) and any other exception.
        try {
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {

                return -1;
            }
            // Sorting by date descending puts the most recent call in the first row.
            Cursor cursor = context.getContentResolver().query(outSMSUri, null, null, null, "date desc");
            try {
                cursor.moveToFirst();
                return cursor.getInt(cursor.getColumnIndex("_id"));
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    protected void queryLastCall() {
        singleThreadExecuto.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    Cursor cursor = context.getContentResolver().query(outSMSUri, null, null, null, "date desc");//"date desc"为倒序排列
                    // A fresh cursor sits before the first row, so this moves to the newest entry;
                    // on an empty log nothing is done.
                    if (cursor.moveToNext()) {
                        // Example: initialPos is 41 and the newest id is 42, so the entry is
                        // handled and initialPos becomes 42. A repeated notification for the same
                        // entry then sees 42 == 42 and is skipped.
                        if (initialPos != getLastCallId()) {
                            // With an empty address nothing is logged, but initialPos is still
                            // advanced below.
                            if (!TextUtils.isEmpty(address)) {
                                // Substring match, so a stored number carrying extra prefix digits
                                // still matches the address.
                                if (cursor.getString(cursor.getColumnIndex("number")).contains(address)) {
                                    String callInfo = "\nID：" + cursor.getInt(cursor.getColumnIndex("_id"))
                                            + "\n类型：" + cursor.getInt(cursor.getColumnIndex("type"))
                                            + "\n号码：" + cursor.getString(cursor.getColumnIndex("number"))
                                            + "\n时长：" + cursor.getInt(cursor.getColumnIndex("duration"));
                                    Log.i("通话记录", "run: " + callInfo);
                                }
                            }
                            // Re-queries rather than reusing this cursor's id, so a call added
                            // meanwhile is also marked as seen.
                            initialPos = getLastCallId();
                        }
                    }
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }
}
