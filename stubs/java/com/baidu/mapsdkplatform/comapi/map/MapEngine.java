// Stand-in for the Baidu SDK type com.baidu.mapsdkplatform.comapi.map.MapEngine (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
package com.baidu.mapsdkplatform.comapi.map;

import android.graphics.Point;
import com.baidu.mapapi.model.inner.GeoPoint;

public class MapEngine {
    public float minZoomLevel;
    public float maxZoomLevel;
    public MapState getMapStatus() {
        return null;
    }
    public void animateMapStatus(MapState state, int durationMs) {
    }
    public double getPixelsPerMeter() {
        return 0d;
    }
    public GeoPoint fromScreenPoint(int x, int y) {
        return null;
    }
    public Point toScreenPoint(GeoPoint gp) {
        return null;
    }
}
