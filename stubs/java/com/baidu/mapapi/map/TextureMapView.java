// Stand-in for the Baidu SDK type com.baidu.mapapi.map.TextureMapView (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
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
    public TextureMapView(Context context) {
        super(context);
    }
    public void updateScaleLayout() {
    }
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
