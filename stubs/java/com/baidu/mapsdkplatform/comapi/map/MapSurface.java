// Stand-in for the Baidu SDK's map surface (a renderer's view; outside code that no registry
// serves), written from the calls the com/baidu fragments make: it holds one map engine.
package com.baidu.mapsdkplatform.comapi.map;

public class MapSurface {
    private final MapEngine engine = new MapEngine();

    public MapEngine getController() {
        return engine;
    }

    public MapEngine getMapController() {
        return engine;
    }
}
