// Stand-in for the face SDK's screen helper (outside code that no registry serves), written from
// the calls the com/baidu fragments make: the display's size in pixels.
package com.baidu.idl.face.platform.e;

import android.content.Context;

public class ScreenUtils2 {
    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
