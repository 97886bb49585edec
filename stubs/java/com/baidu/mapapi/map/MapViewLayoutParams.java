// Stand-in for the Baidu SDK type com.baidu.mapapi.map.MapViewLayoutParams (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt): a child view placed at a map position.
package com.baidu.mapapi.map;

import android.view.ViewGroup;

public class MapViewLayoutParams extends ViewGroup.LayoutParams {
    ELayoutMode mode;
    com.baidu.mapapi.model.b position;
    int yOffset;
    public MapViewLayoutParams() {
        super(WRAP_CONTENT, WRAP_CONTENT);
    }
    public enum ELayoutMode { mapMode }
    public static class a_2 {
        private final MapViewLayoutParams params = new MapViewLayoutParams();
        public a_2 a(ELayoutMode mode) {
            params.mode = mode;
            return this;
        }
        public a_2 l(com.baidu.mapapi.model.b position) {
            params.position = position;
            return this;
        }
        public a_2 jE(int yOffset) {
            params.yOffset = yOffset;
            return this;
        }
        public MapViewLayoutParams KG() {
            return params;
        }
    }
}
