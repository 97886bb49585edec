// Stand-in for the Baidu SDK type com.baidu.mapapi.map.s (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
package com.baidu.mapapi.map;

import android.graphics.Point;

public class s {
    public float bVh;
    public float bVj;
    public float bVk;
    public Point bVl;
    public static s a(com.baidu.mapsdkplatform.comapi.map.d inner) {
        return null;
    }
    public com.baidu.mapsdkplatform.comapi.map.d b(com.baidu.mapsdkplatform.comapi.map.d cur) {
        return null;
    }
    public static class a_2 {
        public a_2 aN(float rotate) {
            return null;
        }
        public a_2 aO(float overlook) {
            return null;
        }
        public a_2 aP(float zoom) {
            return null;
        }
        public a_2 j(com.baidu.mapapi.model.b target) {
            return null;
        }
        public a_2 e(Point targetScreen) {
            return null;
        }
        public s KA() {
            return null;
        }
    }
}
