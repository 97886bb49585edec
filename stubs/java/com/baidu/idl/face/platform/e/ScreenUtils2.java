// Stand-in for the Baidu SDK type com.baidu.idl.face.platform.e.ScreenUtils2 (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
package com.baidu.idl.face.platform.e;

import android.content.Context;

public class ScreenUtils2 {
    public static int getDisplayWidth(Context context) {
        return 0;
    }
    public static int getDisplayHeight(Context context) {
        return 0;
    }
}
