// Stand-in for the Baidu SDK type com.baidu.mapapi.model.b (outside code that no registry
// serves), written from the calls the com/baidu fragments make: the SDK's internal
// latitude/longitude pair.
package com.baidu.mapapi.model;

public class b {
    public final double latitude;
    public final double longitude;

    public b(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
