// Stand-in for the location SDK's fix (outside code that no registry serves): coordinates and the
// address parts, null where unknown; Double.MIN_VALUE (4.9E-324) marks no fix, as in the SDK.
package com.baidu.location;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final String province;
    private final String city;
    private final String district;
    private final String street;

    public BDLocation(double latitude, double longitude, String province, String city, String district, String street) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Province. */
    public String Fx() {
        return province;
    }

    /** City. */
    public String Fy() {
        return city;
    }

    /** District. */
    public String Fw() {
        return district;
    }

    /** Street. */
    public String FE() {
        return street;
    }
}
