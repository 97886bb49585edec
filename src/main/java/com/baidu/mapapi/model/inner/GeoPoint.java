/*
 * Mutable latitude and longitude pair with value equality on both coordinates.
 */
package com.baidu.mapapi.model.inner;

/**
 * 表示一个地理坐标点。
 */
public class GeoPoint {

    private double latitude;
    private double longitude;

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * @return double 纬度
     */
    public double getLatitude() {
        return this.latitude;
    }

    /**
     * @return double 经度
     */
    public double getLongitude() {
        return this.longitude;
    }

    @Override
    public boolean equals(Object other) {
        Boolean eq = false;

        if (other == null) {
            return false;
        }
        // Exact class comparison, so a subclass instance never equals a GeoPoint even with the
        // same coordinates.
        if (other.getClass() != this.getClass()) {
            return false;
        }

        // Coordinates compare with ==, so no tolerance applies, 0.0 equals -0.0, and a point
        // holding NaN never equals anything, itself included.
        eq = (latitude == ((GeoPoint) other).latitude && longitude == ((GeoPoint) other).longitude);

        return eq;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "GeoPoint: " + "Latitude: " + latitude + ", Longitude: " + longitude;
    }
}
