// Stand-in for the Baidu SDK type com.baidu.mapsdkplatform.comapi.map.InnerMapOptions (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
package com.baidu.mapsdkplatform.comapi.map;

public class InnerMapOptions {
    public InnerMapOptions setMapStatus(MapStatus s) {
        return null;
    }
    public InnerMapOptions setCompassEnabled(boolean b) {
        return null;
    }
    public InnerMapOptions setMapType(int t) {
        return null;
    }
    public InnerMapOptions setScaleControlEnabled(boolean b) {
        return null;
    }
    public InnerMapOptions setZoomGesturesEnabled(boolean b) {
        return null;
    }
    public InnerMapOptions setRotateGesturesEnabled(boolean b) {
        return null;
    }
    public InnerMapOptions setOverlookGesturesEnabled(boolean b) {
        return null;
    }
}
