// Stand-in for the Baidu SDK type com.baidu.mapapi.map.f (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
package com.baidu.mapapi.map;

import android.view.View;

public class f {
    public static e ac(View view, int dpi) {
        return null;
    }
    public static e dY(View view) {
        return null;
    }
}
