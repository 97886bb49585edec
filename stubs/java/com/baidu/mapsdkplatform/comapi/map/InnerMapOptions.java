// Stand-in for the Baidu SDK type com.baidu.mapsdkplatform.comapi.map.InnerMapOptions (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt): keeps the options it is given.
package com.baidu.mapsdkplatform.comapi.map;

public class InnerMapOptions {
    MapStatus mapStatus;
    boolean compassEnabled;
    int mapType;
    boolean scaleControlEnabled;
    boolean zoomGesturesEnabled;
    boolean rotateGesturesEnabled;
    boolean overlookGesturesEnabled;

    public InnerMapOptions setMapStatus(MapStatus s) {
        this.mapStatus = s;
        return this;
    }
    public InnerMapOptions setCompassEnabled(boolean b) {
        this.compassEnabled = b;
        return this;
    }
    public InnerMapOptions setMapType(int t) {
        this.mapType = t;
        return this;
    }
    public InnerMapOptions setScaleControlEnabled(boolean b) {
        this.scaleControlEnabled = b;
        return this;
    }
    public InnerMapOptions setZoomGesturesEnabled(boolean b) {
        this.zoomGesturesEnabled = b;
        return this;
    }
    public InnerMapOptions setRotateGesturesEnabled(boolean b) {
        this.rotateGesturesEnabled = b;
        return this;
    }
    public InnerMapOptions setOverlookGesturesEnabled(boolean b) {
        this.overlookGesturesEnabled = b;
        return this;
    }
}
