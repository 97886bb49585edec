// Stand-in for the Baidu SDK type com.baidu.mapapi.common.d (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt): the device's screen density.
package com.baidu.mapapi.common;

import android.content.res.Resources;

public class d {
    public static float Jc() {
        return Resources.getSystem().getDisplayMetrics().density;
    }
    public static int Jb() {
        return Resources.getSystem().getDisplayMetrics().densityDpi;
    }
}
