// Stand-in for the Baidu SDK type com.baidu.mapapi.map.s (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt): a map status of rotation (bVh),
// overlook (bVj), zoom (bVk), target screen point (bVl) and target; a built one leaves unset values NaN or null.
package com.baidu.mapapi.map;

import android.graphics.Point;
import com.baidu.mapsdkplatform.comapi.map.d;

public class s {
    public float bVh = Float.NaN;
    public float bVj = Float.NaN;
    public float bVk = Float.NaN;
    public Point bVl;
    public com.baidu.mapapi.model.b target;
    public static s a(d inner) {
        s status = new s();
        status.bVh = inner.rotation;
        status.bVj = inner.overlooking;
        status.bVk = inner.level;
        status.bVl = inner.screenCenter;
        status.target = inner.center;
        return status;
    }
    /** The engine status cur with the values this status sets. */
    public d b(d cur) {
        d next = cur.copy();
        if (!Float.isNaN(bVh)) next.rotation = bVh;
        if (!Float.isNaN(bVj)) next.overlooking = bVj;
        if (!Float.isNaN(bVk)) next.level = bVk;
        if (bVl != null) next.screenCenter = bVl;
        if (target != null) next.center = target;
        return next;
    }
    public static class a_2 {
        private final s status = new s();
        public a_2 aN(float rotate) {
            status.bVh = rotate;
            return this;
        }
        public a_2 aO(float overlook) {
            status.bVj = overlook;
            return this;
        }
        public a_2 aP(float zoom) {
            status.bVk = zoom;
            return this;
        }
        public a_2 j(com.baidu.mapapi.model.b target) {
            status.target = target;
            return this;
        }
        public a_2 e(Point targetScreen) {
            status.bVl = targetScreen;
            return this;
        }
        public s KA() {
            return status;
        }
    }
}
