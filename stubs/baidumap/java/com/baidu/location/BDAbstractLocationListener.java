// Stand-in for the Baidu location SDK (not served here): a plain replacement with the members this app calls.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    /** Gets the fix, or null when the device knows no location. */
    public abstract void onReceiveLocation(BDLocation location);
}
