// Stand-in for the Baidu SDK type com.baidu.mapsdkplatform.comapi.map.MapState (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
package com.baidu.mapsdkplatform.comapi.map;

public class MapState {
    public float level;
    public double resolution;
}
