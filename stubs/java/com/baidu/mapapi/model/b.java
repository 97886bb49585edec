// Stand-in for the Baidu SDK type com.baidu.mapapi.model.b (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
package com.baidu.mapapi.model;

public class b {
    public b(double latitude, double longitude) {
    }
}
