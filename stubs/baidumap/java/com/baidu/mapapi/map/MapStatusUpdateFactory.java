// Stand-in for the Baidu map SDK (not served here): a plain replacement with the members this app calls.
package com.baidu.mapapi.map;

public final class MapStatusUpdateFactory {
    private MapStatusUpdateFactory() {}

    public static MapStatusUpdate zoomTo(float zoom) { return new MapStatusUpdate(null, zoom); }

    public static MapStatusUpdate newMapStatus(MapStatus status) { return new MapStatusUpdate(status, null); }
}
