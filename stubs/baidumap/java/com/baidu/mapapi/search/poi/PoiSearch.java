// Stand-in for the Baidu map SDK (not served here): a plain replacement with the members this app calls.
package com.baidu.mapapi.search.poi;

import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import java.util.ArrayList;
import java.util.List;

/**
 * Place search answered by Android's Geocoder (the device's own geocoding): a city search looks up
 * "city keyword" by name, a nearby search looks up the places at the point. Results arrive on the
 * main thread, like the SDK's.
 */
public class PoiSearch {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() { return new PoiSearch(); }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener l) { listener = l; }

    public boolean searchInCity(PoiCitySearchOption o) {
        Geocoder geocoder = SDKInitializer.getGeocoder();
        String name = (o.city + " " + o.keyword).trim();
        if (Build.VERSION.SDK_INT >= 33) {
            geocoder.getFromLocationName(name, o.pageCapacity, new Geocoder.GeocodeListener() {
                @Override public void onGeocode(List<Address> found) { deliver(found, o.keyword); }
                @Override public void onError(String message) { deliver(new ArrayList<>(), o.keyword); }
            });
        } else {
            new Thread(() -> {
                try { deliver(geocoder.getFromLocationName(name, o.pageCapacity), o.keyword); }
                catch (Exception e) { deliver(new ArrayList<>(), o.keyword); }
            }).start();
        }
        return true;
    }

    public boolean searchNearby(PoiNearbySearchOption o) {
        Geocoder geocoder = SDKInitializer.getGeocoder();
        new Thread(() -> {
            try { deliver(geocoder.getFromLocation(o.location.latitude, o.location.longitude, o.pageCapacity), o.keyword); }
            catch (Exception e) { deliver(new ArrayList<>(), o.keyword); }
        }).start();
        return true;
    }

    public void destroy() { listener = null; }

    private void deliver(List<Address> found, String keyword) {
        List<PoiInfo> pois = new ArrayList<>();
        if (found != null) {
            for (Address a : found) {
                PoiInfo p = new PoiInfo();
                p.name = a.getFeatureName() != null ? a.getFeatureName() : keyword;
                p.address = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : "";
                p.location = a.hasLatitude() && a.hasLongitude() ? new LatLng(a.getLatitude(), a.getLongitude()) : null;
                // A part that Geocoder leaves out is "", as the map SDK gives it.
                p.province = a.getAdminArea() != null ? a.getAdminArea() : "";
                p.city = a.getLocality() != null ? a.getLocality() : "";
                p.area = a.getSubLocality() != null ? a.getSubLocality() : "";
                pois.add(p);
            }
        }
        main.post(() -> {
            if (listener != null) listener.onGetPoiResult(new PoiResult(pois));
        });
    }
}
