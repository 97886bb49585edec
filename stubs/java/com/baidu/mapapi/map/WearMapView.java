// Stand-in for the Baidu SDK type com.baidu.mapapi.map.WearMapView (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt): a watch's map on a GL surface, with its map controller.
package com.baidu.mapapi.map;

import com.baidu.mapsdkplatform.comapi.map.MapSurface;

public class WearMapView {
    public MapSurface mapSurface;
    private final c map = new c(new com.baidu.mapsdkplatform.comapi.map.v());

    public WearMapView() {
        map.bUb = this;
    }
    public c getMap() {
        return map;
    }
}
