// Stand-in for the Baidu SDK type com.baidu.mapapi.model.c (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt): the bounds between a north-east and a
// south-west corner.
package com.baidu.mapapi.model;

public class c {
    public final b northeast;
    public final b southwest;

    public c(b northeast, b southwest) {
        this.northeast = northeast;
        this.southwest = southwest;
    }

    /** Whether the point lies within the bounds, edges included. */
    public boolean r(b point) {
        return point != null && point.latitude >= southwest.latitude && point.latitude <= northeast.latitude
                && point.longitude >= southwest.longitude && point.longitude <= northeast.longitude;
    }
}
