// Stand-in for the Baidu SDK type com.baidu.mapapi.model.a_2 (outside code that no registry
// serves), written from the calls the com/baidu fragments make: a position on the map's plane
// (spherical Mercator, as CoordinateConverter), and a radius in meters as plane units there.
package com.baidu.mapapi.model;

import com.baidu.mapapi.model.inner.GeoPoint;

public class a_2 {
    public static com.baidu.mapapi.model.inner.a_2 p(b latLng) {
        GeoPoint point = CoordinateConverter.toGeoPoint(new LatLng(latLng.latitude, latLng.longitude));
        return new com.baidu.mapapi.model.inner.a_2(point.getLongitude(), point.getLatitude());
    }

    public static double a(b latLng, int radius) {
        return radius / Math.cos(Math.toRadians(latLng.latitude));
    }
}
