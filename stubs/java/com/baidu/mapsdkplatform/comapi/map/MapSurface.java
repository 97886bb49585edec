// Stand-in for the Baidu SDK type com.baidu.mapsdkplatform.comapi.map.MapSurface (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
package com.baidu.mapsdkplatform.comapi.map;

public class MapSurface {
    public MapEngine getController() {
        return null;
    }
    public MapEngine getMapController() {
        return null;
    }
}
