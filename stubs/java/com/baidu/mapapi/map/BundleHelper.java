// Stand-in for the Baidu SDK type com.baidu.mapapi.map.BundleHelper (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
package com.baidu.mapapi.map;

import android.os.Bundle;

public class BundleHelper {
    public static void writeColor(int color, Bundle bundle) {
    }
}
