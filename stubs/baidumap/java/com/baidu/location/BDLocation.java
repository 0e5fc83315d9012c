// Stand-in for the Baidu location SDK (not served here): a plain replacement with the members this app calls.
package com.baidu.location;

/** One location fix with its address. */
public class BDLocation {
    /**
     * Holds a fix fixed at construction plus address parts LocationClient sets later; the address
     * getters give null until setAddress runs.
     */
    private final double latitude;
    private final double longitude;
    private final float radius;
    private final float direction;
    private String province;
    private String city;
    private String district;
    private String addrStr;

    public BDLocation(double latitude, double longitude, float radius, float direction) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.direction = direction;
    }

    void setAddress(String province, String city, String district, String addrStr) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.addrStr = addrStr;
    }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }

    public float getRadius() { return radius; }

    public float getDirection() { return direction; }

    public String getProvince() { return province; }

    public String getCity() { return city; }

    public String getDistrict() { return district; }

    public String getAddrStr() { return addrStr; }

    @Override
    public String toString() { return latitude + "," + longitude + " " + addrStr; }
}
