/*
 * Starts a phone call to a number directly, steering it to the first or second SIM by adding slot
 * and phone-account extras to an ACTION_CALL intent.
 */
package com.dortezo.linphonelibrary.app.util.call;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;

import java.util.List;

public class SimCallHelper {

    public static void placeCall(Context context, int simSlot, String phoneNumber) {
        TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        // Reading call-capable accounts needs the READ_PHONE_STATE permission; entries 0 and 1 of
        // this list are taken as the two SIMs.
        List<PhoneAccountHandle> phoneAccountHandleList = telecomManager.getCallCapablePhoneAccounts();

        // 构建拨号的 Intent
        Intent callIntent = new Intent(Intent.ACTION_CALL).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The number goes in as a tel: URI. ACTION_CALL needs the CALL_PHONE permission, and
        // NEW_TASK lets a non-Activity context start it.
        callIntent.setData(Uri.fromParts("tel", phoneNumber, null));

        // 设置指定使用哪个SIM卡
        callIntent.putExtra("com.android.phone.force.slot", true);
        // Slot 0 picks the first account; any other value, not just 1, picks the second, and the
        // handle extra is skipped when that account is absent.
        if (simSlot == 0) {
            callIntent.putExtra("com.android.phone.extra.slot", 0);
            if (phoneAccountHandleList != null && phoneAccountHandleList.size() > 0) {
                callIntent.putExtra("android.telecom.extra.PHONE_ACCOUNT_HANDLE", phoneAccountHandleList.get(0));
            }
        } else {
            callIntent.putExtra("com.android.phone.extra.slot", 1);
            if (phoneAccountHandleList != null && phoneAccountHandleList.size() > 1) {
                callIntent.putExtra("android.telecom.extra.PHONE_ACCOUNT_HANDLE", phoneAccountHandleList.get(1));
            }
        }
        // 发起拨号
        context.startActivity(callIntent);
    }
}
