// Stand-in for the Baidu SDK type com.baidu.mapapi.model.inner.a_2 (outside code that no registry
// serves), written from the calls the com/baidu fragments make: a point on the map's plane, x
// (LE) and y (LD).
package com.baidu.mapapi.model.inner;

public class a_2 {
    private final double x;
    private final double y;

    public a_2(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double LE() {
        return x;
    }

    public double LD() {
        return y;
    }
}
