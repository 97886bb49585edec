// Stand-in for the Baidu SDK type com.baidu.mapapi.map.MapViewLayoutParams (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
package com.baidu.mapapi.map;

import android.view.ViewGroup;

public class MapViewLayoutParams extends ViewGroup.LayoutParams {
    public MapViewLayoutParams() {
        super(WRAP_CONTENT, WRAP_CONTENT);
    }
    public enum ELayoutMode { mapMode }
    public static class a_2 {
        public a_2 a(ELayoutMode mode) {
            return null;
        }
        public a_2 l(com.baidu.mapapi.model.b position) {
            return null;
        }
        public a_2 jE(int yOffset) {
            return null;
        }
        public MapViewLayoutParams KG() {
            return null;
        }
    }
}
