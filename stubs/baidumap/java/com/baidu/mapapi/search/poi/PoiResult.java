// Stand-in for the Baidu map SDK (not served here): a plain replacement with the members this app calls.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import java.util.List;

public class PoiResult {
    private final List<PoiInfo> pois;

    PoiResult(List<PoiInfo> pois) { this.pois = pois; }

    /** The places found, or null when none was found (as the SDK answers). */
    public List<PoiInfo> getAllPoi() { return pois.isEmpty() ? null : pois; }
}
