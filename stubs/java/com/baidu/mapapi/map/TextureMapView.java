// Stand-in for the Baidu SDK type com.baidu.mapapi.map.TextureMapView (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt): a map view on a texture surface, with its map controller.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.baidu.mapsdkplatform.comapi.map.MapSurface;

public class TextureMapView extends ViewGroup {
    public static SparseArray<Integer> scaleDistances;
    public MapSurface mapSurface;
    public float lastZoomLevel;
    public ImageView scaleImage;
    public TextView scaleText;
    public TextView scaleTextShadow;
    private final c map = new c(new com.baidu.mapsdkplatform.comapi.map.e());
    public TextureMapView(Context context) {
        super(context);
        map.bUa = this;
    }
    public c getMap() {
        return map;
    }
    public void updateScaleLayout() {
    }
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
