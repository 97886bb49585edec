// Stand-in for the Baidu SDK type com.baidu.mapapi.model.inner.a_2 (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
package com.baidu.mapapi.model.inner;

public class a_2 {
    public double LE() {
        return 0d;
    }
    public double LD() {
        return 0d;
    }
}
