// Stand-in for the Baidu SDK type com.baidu.mapapi.model.c (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
package com.baidu.mapapi.model;

public class c {
    public boolean r(b point) {
        return false;
    }
}
