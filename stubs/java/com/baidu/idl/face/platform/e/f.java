// Stand-in for the face SDK's device helper (outside code that no registry serves): a line that
// names the device.
package com.baidu.idl.face.platform.e;

import android.content.Context;
import android.os.Build;

public class f {
    public static String ah(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }
}
