// Stand-in for the Baidu SDK type com.baidu.mapsdkplatform.comapi.map.v (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt): a map view that draws nothing
// and holds one map controller.
package com.baidu.mapsdkplatform.comapi.map;

import android.graphics.Rect;

public class v {
    private final r controller = new r();
    public r NU() {
        return controller;
    }
    public void a(String tag, Rect region) {
    }
    public void EP() {
    }
    public void Ga() {
    }
    public void iW(int mapType) {
    }
}
