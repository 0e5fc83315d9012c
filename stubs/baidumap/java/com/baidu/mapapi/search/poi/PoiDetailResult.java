// Stand-in for the Baidu map SDK (not served here): a plain replacement with the members this app calls.
package com.baidu.mapapi.search.poi;

/** Never delivered by this stand-in: the app asks only for city and nearby searches. */
public class PoiDetailResult {}
