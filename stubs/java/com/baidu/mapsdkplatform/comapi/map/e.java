// Stand-in for the Baidu SDK type com.baidu.mapsdkplatform.comapi.map.e (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
package com.baidu.mapsdkplatform.comapi.map;

import android.graphics.Rect;

public class e {
    public r No() {
        return null;
    }
    public void a(String tag, Rect region) {
    }
}
