// Stand-in for the Baidu location SDK (not served here): a plain replacement with the members this app calls.
package com.baidu.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import com.baidu.mapapi.SDKInitializer;
import java.util.ArrayList;
import java.util.List;

/**
 * Locates through Android's LocationManager (the newest last known fix of any provider) and names the
 * place through Android's Geocoder; the listeners get the result on the main thread.
 */
public class LocationClient {
    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean started;

    public LocationClient(Context context) { this.context = context.getApplicationContext(); }

    public void registerLocationListener(BDAbstractLocationListener l) { listeners.add(l); }

    public void unRegisterLocationListener(BDAbstractLocationListener l) { listeners.remove(l); }

    public boolean isStarted() { return started; }

    @SuppressLint("MissingPermission")
    public void start() {
        started = true;
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : lm.getAllProviders()) {
            Location l;
            try { l = lm.getLastKnownLocation(provider); } catch (SecurityException e) { l = null; }
            if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
        }
        Location fix = best;
        new Thread(() -> {
            BDLocation result = null;
            if (fix != null) {
                result = new BDLocation(fix.getLatitude(), fix.getLongitude(), fix.getAccuracy(), fix.getBearing());
                try {
                    List<Address> found = SDKInitializer.getGeocoder().getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                    if (found != null && !found.isEmpty()) {
                        Address a = found.get(0);
                        result.setAddress(a.getAdminArea(), a.getLocality(), a.getSubLocality(),
                                a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null);
                    }
                } catch (Exception ignored) {
                    // no address: the fix is still handed on
                }
            }
            BDLocation delivered = result;
            main.post(() -> {
                for (BDAbstractLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(delivered);
            });
        }).start();
    }

    public void stop() { started = false; }
}
