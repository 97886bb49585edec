// Stand-in for the Baidu SDK type com.baidu.mapapi.map.MapView (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt): a map view on a GL surface, with its map controller.
package com.baidu.mapapi.map;

import android.content.Context;
import android.view.ViewGroup;

public class MapView extends ViewGroup {
    private final c map = new c(new com.baidu.mapsdkplatform.comapi.map.v());

    public MapView(Context context) {
        super(context);
        map.bTZ = this;
    }
    public c getMap() {
        return map;
    }
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
