// Stand-in for the Baidu map SDK (not served here): a plain replacement with the members this app calls.
package com.baidu.mapapi.map;

/** A change of the map status: a whole new status, or a new zoom on the current one. */
public final class MapStatusUpdate {
    private final MapStatus status;
    private final Float zoom;

    MapStatusUpdate(MapStatus status, Float zoom) {
        this.status = status;
        this.zoom = zoom;
    }

    MapStatus applyTo(MapStatus current) {
        if (status != null) return status;
        return new MapStatus(current.target, zoom);
    }
}
