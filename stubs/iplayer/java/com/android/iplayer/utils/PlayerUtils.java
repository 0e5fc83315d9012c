// Stand-in for iPlayer (not served here): formats play times.
package com.android.iplayer.utils;

import java.util.Locale;

public final class PlayerUtils {
    private static final PlayerUtils INSTANCE = new PlayerUtils();

    private PlayerUtils() {
    }

    public static PlayerUtils getInstance() {
        return INSTANCE;
    }

    /** Milliseconds as mm:ss, or h:mm:ss from an hour on. */
    public String stringForAudioTime(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        long h = seconds / 3600;
        long m = seconds / 60 % 60;
        long s = seconds % 60;
        return h > 0 ? String.format(Locale.ROOT, "%d:%02d:%02d", h, m, s) : String.format(Locale.ROOT, "%02d:%02d", m, s);
    }
}
