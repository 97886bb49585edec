// Stand-in for the Baidu SDK type com.baidu.mapapi.map.WearMapView (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
package com.baidu.mapapi.map;

import com.baidu.mapsdkplatform.comapi.map.MapSurface;

public class WearMapView {
    public MapSurface mapSurface;
}
