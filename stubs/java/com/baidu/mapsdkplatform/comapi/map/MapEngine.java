// Stand-in for the Baidu SDK's map engine (native renderer; outside code that no registry
// serves), written from the calls the com/baidu fragments make. It draws nothing: it keeps the
// camera level it is given and maps between the plane and the screen by plain arithmetic, the
// screen origin at the map's center and resolution 2^(18 - level) meters a pixel.
package com.baidu.mapsdkplatform.comapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.inner.GeoPoint;

public class MapEngine {
    public float minZoomLevel = 4;
    public float maxZoomLevel = 21;
    private final MapState state = new MapState();
    private double centerX;
    private double centerY;

    public MapEngine() {
        setLevel(12);
    }

    private void setLevel(float level) {
        state.level = Math.max(minZoomLevel, Math.min(maxZoomLevel, level));
        state.resolution = Math.pow(2, 18 - state.level);
    }

    public MapState getMapStatus() {
        return state;
    }

    public void animateMapStatus(MapState target, int durationMs) {
        setLevel(target.level);
    }

    public double getPixelsPerMeter() {
        return 1 / state.resolution;
    }

    public GeoPoint fromScreenPoint(int x, int y) {
        return new GeoPoint(centerY - y * state.resolution, centerX + x * state.resolution);
    }

    public Point toScreenPoint(GeoPoint gp) {
        return new Point((int) Math.round((gp.getLongitude() - centerX) / state.resolution),
                (int) Math.round((centerY - gp.getLatitude()) / state.resolution));
    }
}
