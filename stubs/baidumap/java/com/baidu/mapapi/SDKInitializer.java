// Stand-in for the Baidu map SDK (not served here): a plain replacement with the members this app calls.
package com.baidu.mapapi;

import android.content.Context;
import android.location.Geocoder;

/** Records the privacy consent and coordinate type; initialize() refuses to run before consent, as the SDK does. */
public final class SDKInitializer {
    private static boolean agreed;
    private static boolean initialized;
    private static CoordType coordType = CoordType.BD09LL;
    private static Context appContext;
    private static Geocoder geocoder;

    private SDKInitializer() {}

    public static void setAgreePrivacy(Context context, boolean agree) { agreed = agree; }

    public static void initialize(Context context) {
        if (!agreed) throw new IllegalStateException("privacy consent is required before initialize");
        initialized = true;
        appContext = context.getApplicationContext();
        geocoder = new Geocoder(appContext);
    }

    public static void setCoordType(CoordType type) { coordType = type; }

    public static CoordType getCoordType() { return coordType; }

    public static boolean isInitialized() { return initialized; }

    /** The context the searches geocode with (set by initialize). */
    public static Context getContext() { return appContext; }

    /** The one geocoder that searches and location naming ask (the device's geocoding), made by initialize. */
    public static Geocoder getGeocoder() { return geocoder != null ? geocoder : new Geocoder(appContext); }
}
