// Stand-in for the Baidu SDK type com.baidu.location.LocationResult (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
package com.baidu.location;

public class LocationResult {
    public LocationResult(LocationResult other) {
    }
    public double getLatitude() {
        return 0d;
    }
    public double getLongitude() {
        return 0d;
    }
    public void setLatitude(double latitude) {
    }
    public void setLongitude(double longitude) {
    }
    public int getResultCode() {
        return 0;
    }
}
