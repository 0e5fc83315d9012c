/*
 * Reports whether the device's built-in automatic call recording is turned on, and opens the phone
 * app's call settings screen. checkoutRecordOpen uses the RomUtils checks to pick one vendor
 * reader. Each reader looks up a vendor-specific integer in Settings.System, Global or Secure. A
 * missing key counts as on, so only a key that exists and reads as off gives false. The start
 * methods launch explicit phone or in-call activities with FLAG_ACTIVITY_NEW_TASK, so a
 * non-Activity context can start them.
 */
package com.dortezo.linphonelibrary.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;

public class PhoneRecordUtils {
    public static boolean checkoutRecordOpen(Context context) {
        // Huawei and Honor are tested before the other vendors, so a device matching more than one
        // check is read through the first matching branch; a device matching none is reported as
        // recording on.
        if (RomUtils.isHuawei() || RomUtils.isHonor()) {

            return checkHuaweiRecord(context);
        } else {
          if (RomUtils.isOppo()) {
                return checkOppoRecord(context);
            } else if (RomUtils.isXiaomi()) {
                return checkXiaomiRecord(context);
            } else if (RomUtils.isVivo()) {

                return checkVivoRecord(context);
            } else if (RomUtils.isMeizu()) {

                return checkMeizuRecord(context);
            } else if (RomUtils.isSamsung()) {

                return checkSanSungRecord(context);
            } else {
                // 默认行为，例如返回true
                return true;
            }
        }
    }

    public static void openRecordSetting(Context context) {
        // Always opens the generic CallFeaturesSetting screen whatever the vendor, and never
        // throws, because startCallSetting drops any launch failure.
        startCallSetting(context);
    }

    /**
     * 检查小米录音功能是否已开启
     *
     * @param context 上下文环境
     * @return 如果录音功能已开启返回true，否则返回false；如果发生异常，默认为已开启
     */
    public static boolean checkXiaomiRecord(Context context) {
        boolean isOpen = true; // 默认录音功能是开启的
        try {
            // 查询系统设置，检查小米录音功能的开启状态
            int anInt = Settings.System.getInt(context.getContentResolver(), "button_auto_record_call");
            // Any nonzero value counts as on, so 1 and 2 both give true; only 0 gives false.
            isOpen = anInt != 0; // 如果返回值不为0，则录音功能开启
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace(); // 打印异常堆栈信息
        }
        return isOpen; // 返回录音功能的状态
    }

    public static boolean checkSanSungRecord(Context context) {
        boolean isOpen = true;
        try {
            // Same pattern as the Xiaomi reader, using the Samsung key in Settings.System: nonzero
            // means on, and a missing key keeps the default true.
            int anInt = Settings.System.getInt(context.getContentResolver(), "record_calls_automatically_on_off");
            isOpen = anInt != 0;

        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return isOpen;
    }

    /**
     * 检查魅族设备的通话录音功能是否已开启。
     *
     * @param context 上下文，用于访问设备设置。
     * @return 如果通话录音功能已开启返回true，否则返回false；如果发生异常，默认为已开启。
     */
    public static boolean checkMeizuRecord(Context context) {
        boolean isOpen = true; // 默认认为录音功能是开启的
        // The Meizu key is read from Settings.Global, not from Settings.System as in the Xiaomi
        // and Samsung readers.
        try {
            // 尝试获取全局设置值，判断自动录音功能是否开启
            int anInt = Settings.Global.getInt(context.getContentResolver(), "auto_record_when_calling");
            Log.i("TAG", "checkMeizuRecord: " + anInt); // 记录自动录音功能状态

            // 判断自动录音功能是否开启
            isOpen = anInt != 0;
        } catch (Settings.SettingNotFoundException e) {
            // 异常处理，打印堆栈信息
            e.printStackTrace();
        }
        return isOpen; // 返回录音功能开启状态
    }

    /**
     * 检查OPPO手机是否开启了所有通话自动录音功能。
     *
     * @param context 上下文，用于访问设备设置。
     * @return 如果所有通话自动录音功能已开启，返回true；否则返回false。
     */
    public static boolean checkOppoRecord(Context context) {
        // Although this starts at false, the result is false only when a key exists and reads 0.
        // The primary key is tried first, then the oplus key, and if both are missing the inner
        // catch sets true. Example: if the primary key is missing and the fallback is 0, the
        // result is false; if both are missing, it is true.
        boolean isOpen = false;
        try {
            // 尝试读取oppo_all_call_audio_record设置值
            int anInt = Settings.Global.getInt(context.getContentResolver(), "oppo_all_call_audio_record");
            isOpen = anInt != 0;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            try {
                // 如果oppo_all_call_audio_record不存在，尝试读取替代的设置
                int anInt = Settings.Global.getInt(context.getContentResolver(), "oplus_customize_all_call_audio_record");
                isOpen = anInt != 0;
            } catch (Settings.SettingNotFoundException ex) {
                ex.printStackTrace();
                // 如果两个设置都不存在，假定录音功能已开启
                isOpen = true;
            }
        }
        return isOpen;
    }

    /**
     * 检查VIVO设备的来电录音功能是否已开启。
     *
     * @param context 上下文，用于访问设备设置。
     * @return 如果VIVO设备的来电录音功能已开启返回true，否则返回false；如果发生异常，默认为已开启。
     */
    public static boolean checkVivoRecord(Context context) {
        boolean isOpen = true; // 初始化为开启状态
        try {
            // 获取全局设置值，判断来电录音功能是否开启
            int anInt = Settings.Global.getInt(context.getContentResolver(), "call_record_state_global");
            // Unlike the other readers, only exactly 1 counts as on, so a stored value such as 2
            // is reported as off.
            Log.i("TAG", "checkVivoRecord: " + anInt);

            // 判断来电录音功能是否开启
            isOpen = anInt == 1;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return isOpen;
    }

    /**
     * 检查华为设备中通话录音功能的状态
     *
     * @param context 应用上下文，用于访问系统设置
     * @return 如果通话录音功能已开启返回true，否则返回false；如果发生异常，默认为开启状态
     */
    public static boolean checkHuaweiRecord(Context context) {
        boolean isOpen = true; // 默认认为录音功能是开启的
        // The Huawei key is read from Settings.Secure, the only reader here that uses that table.
        try {
            // 尝试获取录音功能设置项的值，非0表示开启，0表示关闭
            int anInt = Settings.Secure.getInt(context.getContentResolver(), "enable_record_auto_key");
            // 根据设置项的值判断录音功能是否开启
            isOpen = anInt != 0;

        } catch (Settings.SettingNotFoundException e) {
            // 如果设置项未找到，打印堆栈跟踪
            e.printStackTrace();
        }
        return isOpen; // 返回录音功能的状态
    }


    /**
     * There is no catch here, unlike in startCallSetting, so if the device lacks this component,
     * startActivity throws ActivityNotFoundException to the caller.
     */
    public static void startVivoRecord(Context context) {
        ComponentName testActivity = new ComponentName("com.android.incallui", "com.android.incallui.record.CallRecordSetting");
        Intent intent = new Intent();
        intent.setComponent(testActivity);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same launch pattern as startVivoRecord, targeting a com.android.phone settings activity;
     * failures reach the caller.
     */
    public static void startXiaomiRecord(Context context) {
        //小米
        ComponentName testActivity = new ComponentName("com.android.phone", "com.android.phone.settings.CallRecordSetting");
        Intent intent = new Intent();
        intent.setComponent(testActivity);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same launch pattern, targeting a different com.android.phone activity; failures are not
     * caught.
     */
    public static void startHuaweiRecord(Context context) {
        //华为
        ComponentName componentName = new ComponentName("com.android.phone", "com.android.phone.MSimCallFeaturesSetting");
        Intent localIntent = new Intent();
        localIntent.setComponent(componentName);
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(localIntent);
    }

    /**
     * Same launch pattern with another com.android.phone activity; an absent component makes
     * startActivity throw.
     */
    public static void startOppoRecord(Context context) {
        ComponentName testActivity = new ComponentName("com.android.phone", "com.android.phone.OppoCallFeaturesSetting");
        Intent intent = new Intent();
        intent.setComponent(testActivity);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startCallSetting(Context context){
        // Any Exception from the launch is dropped, so a missing or blocked screen simply results
        // in nothing opening.
        try {
            ComponentName testActivity = new ComponentName("com.android.phone", "com.android.phone.CallFeaturesSetting");
            Intent intent = new Intent();
            intent.setComponent(testActivity);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // 设置页面不存在时忽略
        }
    }


}
