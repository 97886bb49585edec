// Stand-in for the Baidu SDK type com.baidu.mapapi.map.MapView (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
package com.baidu.mapapi.map;

import android.content.Context;
import android.view.ViewGroup;

public class MapView extends ViewGroup {
    public MapView(Context context) {
        super(context);
    }
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
