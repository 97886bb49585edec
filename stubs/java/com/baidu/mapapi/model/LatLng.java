// Stand-in for the Baidu SDK type com.baidu.mapapi.model.LatLng (outside code that no registry
// serves), written from the calls the com/baidu fragments make (ref/baidu-surface.txt): a
// latitude and longitude in degrees.
package com.baidu.mapapi.model;

public class LatLng {
    public double latitude;
    public double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
