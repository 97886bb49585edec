// Stand-in for the Baidu SDK type com.baidu.mapsdkplatform.comapi.map.MapViewListener (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
package com.baidu.mapsdkplatform.comapi.map;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import com.baidu.mapapi.model.inner.GeoPoint;
import javax.microedition.khronos.opengles.GL10;

public interface MapViewListener {
    void onMapAnimationFinish();
    void onMapLoadFinish();
    void onRequestRender();
    void onMapRenderValidFrame();
    void onMapReady();
    void onMapDestroyed();
    void onSingleTap(GeoPoint p);
    void onMapFrameDrawn(GL10 gl, MapState s);
    boolean onClickedItem(String id);
    void onClickedPopup(String id);
    void onDoubleTap(GeoPoint p);
    void onLongPress(GeoPoint p);
    void onMapStatusChangeStart(MapState s);
    void onIndoorModeChange(boolean indoor);
    void onClickedBackground(GeoPoint p);
    void onMapStatusChanging(MapState s);
    void onClickedMapPoint(GeoPoint p);
    void onMapStatusChangeFinish(MapState s);
    void onScreenshot(Bitmap b);
    void onTouch(MotionEvent e);
}
