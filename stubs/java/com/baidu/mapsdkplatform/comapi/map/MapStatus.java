// Stand-in for the Baidu SDK type com.baidu.mapsdkplatform.comapi.map.MapStatus (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
package com.baidu.mapsdkplatform.comapi.map;

public class MapStatus {
    public double centerX;
    public double centerY;
    public MapBounds bounds;
    public static class MapBounds {
        public double left;
        public double right;
        public double top;
        public double bottom;
    }
}
