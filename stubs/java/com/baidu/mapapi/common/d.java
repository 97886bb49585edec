// Stand-in for the Baidu SDK type com.baidu.mapapi.common.d (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
package com.baidu.mapapi.common;

public class d {
    public static float Jc() {
        return 0f;
    }
    public static int Jb() {
        return 0;
    }
}
