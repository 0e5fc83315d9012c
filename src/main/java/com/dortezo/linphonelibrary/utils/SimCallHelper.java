/*
 * Places phone calls with ACTION_CALL intents. placeCall pins the call to a SIM by adding slot
 * extras and, when available, the phone account at the slot's position in TelecomManager's
 * call-capable list. placeAllCall sends a plain call intent and leaves the SIM choice to the
 * system.
 */
package com.dortezo.linphonelibrary.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;

import java.util.List;

public class SimCallHelper {
    public static void placeCall(Context context, int slot, String phoneNumber) {
        TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        @SuppressLint("MissingPermission")
        List<PhoneAccountHandle> accounts = telecomManager.getCallCapablePhoneAccounts();
        Intent intent = new Intent(Intent.ACTION_CALL).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.fromParts("tel", phoneNumber, null);
        intent.setData(uri);
        /*call from either slot1 or slot2*/
        intent.putExtra("com.android.phone.force.slot", true);
        // Only 0 selects SIM 1, and any other value, such as 2, takes the SIM 2 branch. With a
        // single account, slot 1 sends only the slot extras and no account handle.
        if (slot == 0) {
            // For sim 1
            intent.putExtra("com.android.phone.extra.slot", 0);
            if (accounts != null && accounts.size() > 0) {
                intent.putExtra("android.telecom.extra.PHONE_ACCOUNT_HANDLE", accounts.get(0));
            }
        } else {
            // For sim 2
            intent.putExtra("com.android.phone.extra.slot", 1);
            if (accounts != null && accounts.size() > 1) {
                intent.putExtra("android.telecom.extra.PHONE_ACCOUNT_HANDLE", accounts.get(1));
            }
        }

        context.startActivity(intent);
    }


    public static void placeAllCall(Context context, String phoneNumber){
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", phoneNumber, null));
        // No FLAG_ACTIVITY_NEW_TASK is set, so context should be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }


}
