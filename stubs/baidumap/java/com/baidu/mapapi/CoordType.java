// Stand-in for the Baidu map SDK (not served here): a plain replacement with the members this app calls.
package com.baidu.mapapi;

public enum CoordType { BD09LL, GCJ02 }
