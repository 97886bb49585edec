// Stand-in for the Baidu SDK type com.baidu.mapapi.map.BundleHelper (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
package com.baidu.mapapi.map;

import android.graphics.Color;
import android.os.Bundle;

public class BundleHelper {
    /** Writes the colour's channels into the bundle. */
    public static void writeColor(int color, Bundle bundle) {
        bundle.putInt("red", Color.red(color));
        bundle.putInt("green", Color.green(color));
        bundle.putInt("blue", Color.blue(color));
        bundle.putInt("alpha", Color.alpha(color));
    }
}
