// Stand-in for the Baidu SDK type com.baidu.mapapi.map.MarkerOptions (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
package com.baidu.mapapi.map;

public class MarkerOptions extends y {
    private final v marker = new v();
    public MarkerOptions dv(boolean perspective) {
        marker.perspective = perspective;
        return this;
    }
    public MarkerOptions d(e icon) {
        marker.icon = icon;
        return this;
    }
    public MarkerOptions m(com.baidu.mapapi.model.b position) {
        marker.position = position;
        return this;
    }
    public MarkerOptions jK(int zIndex) {
        marker.zIndex = zIndex;
        return this;
    }
    public MarkerOptions jJ(int yOffset) {
        marker.yOffset = yOffset;
        return this;
    }
    /** The marker these options describe. */
    public x Jy() {
        return marker;
    }
}
