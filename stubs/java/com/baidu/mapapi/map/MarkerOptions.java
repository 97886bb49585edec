// Stand-in for the Baidu SDK type com.baidu.mapapi.map.MarkerOptions (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
package com.baidu.mapapi.map;

public class MarkerOptions extends y {
    public MarkerOptions dv(boolean b) {
        return null;
    }
    public MarkerOptions d(e icon) {
        return null;
    }
    public MarkerOptions m(com.baidu.mapapi.model.b position) {
        return null;
    }
    public MarkerOptions jK(int zIndex) {
        return null;
    }
    public MarkerOptions jJ(int yOffset) {
        return null;
    }
    public x Jy() {
        return null;
    }
}
