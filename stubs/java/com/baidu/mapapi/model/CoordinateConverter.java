// Stand-in for the Baidu SDK type com.baidu.mapapi.model.CoordinateConverter (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
package com.baidu.mapapi.model;

import com.baidu.mapapi.model.inner.GeoPoint;

public class CoordinateConverter {
    public static GeoPoint toGeoPoint(LatLng ll) {
        return null;
    }
    public static LatLng toLatLng(GeoPoint gp) {
        return null;
    }
}
