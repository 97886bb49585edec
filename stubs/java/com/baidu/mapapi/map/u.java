// Stand-in for the Baidu SDK type com.baidu.mapapi.map.u (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt): makes status updates.
package com.baidu.mapapi.map;

public class u {
    public static t g(s status) {
        return new t(status);
    }
    /** Centres the map on the bounds. */
    public static t e(com.baidu.mapapi.model.c bounds) {
        return new t(new s.a_2().j(new com.baidu.mapapi.model.b((bounds.northeast.latitude + bounds.southwest.latitude) / 2,
                (bounds.northeast.longitude + bounds.southwest.longitude) / 2)).KA());
    }
}
