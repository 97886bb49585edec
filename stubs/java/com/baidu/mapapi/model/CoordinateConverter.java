// Stand-in for the Baidu SDK type com.baidu.mapapi.model.CoordinateConverter (outside code that
// no registry serves), written from the calls the com/baidu fragments make: degrees to and from
// the map's plane coordinates, by the public spherical Mercator formulas (GeoPoint holds the
// plane y as latitude and x as longitude, in meters).
package com.baidu.mapapi.model;

import com.baidu.mapapi.model.inner.GeoPoint;

public class CoordinateConverter {
    static final double EARTH_RADIUS = 6378137.0;

    public static GeoPoint toGeoPoint(LatLng ll) {
        double x = Math.toRadians(ll.longitude) * EARTH_RADIUS;
        double y = Math.log(Math.tan(Math.PI / 4 + Math.toRadians(ll.latitude) / 2)) * EARTH_RADIUS;
        return new GeoPoint(y, x);
    }

    public static LatLng toLatLng(GeoPoint gp) {
        double longitude = Math.toDegrees(gp.getLongitude() / EARTH_RADIUS);
        double latitude = Math.toDegrees(2 * Math.atan(Math.exp(gp.getLatitude() / EARTH_RADIUS)) - Math.PI / 2);
        return new LatLng(latitude, longitude);
    }
}
