// Stand-in for the location SDK's result type com.baidu.location.LocationResult (outside code
// that no registry serves), written from the calls the com/baidu fragments make: a fix's
// latitude, longitude and result code. A copy of null is an empty fix.
package com.baidu.location;

public class LocationResult {
    private double latitude;
    private double longitude;
    private int resultCode;

    public LocationResult(LocationResult other) {
        if (other != null) {
            latitude = other.latitude;
            longitude = other.longitude;
            resultCode = other.resultCode;
        }
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getResultCode() {
        return resultCode;
    }
}
