// Stand-in for the Baidu SDK type com.baidu.mapapi.model.a_2 (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
package com.baidu.mapapi.model;

public class a_2 {
    public static com.baidu.mapapi.model.inner.a_2 p(b latLng) {
        return null;
    }
    public static double a(b latLng, int radius) {
        return 0d;
    }
}
