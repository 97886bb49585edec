// Stand-in for the Baidu SDK type com.baidu.mapapi.map.u (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
package com.baidu.mapapi.map;

public class u {
    public static t g(s status) {
        return null;
    }
    public static t e(com.baidu.mapapi.model.c bounds) {
        return null;
    }
}
