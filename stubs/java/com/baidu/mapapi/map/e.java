// Stand-in for the Baidu SDK type com.baidu.mapapi.map.e (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public class e {
    public Bitmap bUm;
}
