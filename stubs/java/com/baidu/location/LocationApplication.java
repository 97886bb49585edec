// Stand-in for the Baidu SDK type com.baidu.location.LocationApplication (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
package com.baidu.location;

import android.content.Context;

public class LocationApplication {
    public static Context getContext() {
        return null;
    }
}
