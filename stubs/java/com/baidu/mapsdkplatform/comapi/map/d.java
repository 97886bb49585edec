// Stand-in for the Baidu SDK type com.baidu.mapsdkplatform.comapi.map.d (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt): the engine's map status.
package com.baidu.mapsdkplatform.comapi.map;

import android.graphics.Point;

public class d {
    public float rotation;
    public float overlooking;
    public float level = 12;
    public Point screenCenter;
    public com.baidu.mapapi.model.b center;

    public d copy() {
        d copy = new d();
        copy.rotation = rotation;
        copy.overlooking = overlooking;
        copy.level = level;
        copy.screenCenter = screenCenter;
        copy.center = center;
        return copy;
    }
}
