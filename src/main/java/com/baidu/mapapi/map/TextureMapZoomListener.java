package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import com.baidu.mapapi.model.inner.GeoPoint;
import com.baidu.mapsdkplatform.comapi.map.MapState;
import com.baidu.mapsdkplatform.comapi.map.MapViewListener;

import javax.microedition.khronos.opengles.GL10;

class TextureMapZoomListener implements MapViewListener {
    final TextureMapView mapView;

    TextureMapZoomListener(TextureMapView mapView) {
        this.mapView = mapView;
    }

    /**
     * Refreshes the scale bar once a map animation settles, using the final zoom level.
     */
    @Override // com.baidu.mapsdkplatform.comapi.map.MapViewListener
    public void onMapAnimationFinish() {
        float level;
        // The surface or controller can be absent before setup or after teardown; nothing is
        // updated then.
        if (this.mapView.mapSurface == null || this.mapView.mapSurface.getController() == null) {
            return;
        }
        level = this.mapView.mapSurface.getController().getMapStatus().level;
        // Clamp the current level to the controller's zoom range
        if (level < this.mapView.mapSurface.getController().minZoomLevel) {
            level = this.mapView.mapSurface.getController().minZoomLevel;
        } else if (level > this.mapView.mapSurface.getController().maxZoomLevel) {
            level = this.mapView.mapSurface.getController().maxZoomLevel;
        }
        // Text and padding are rebuilt only when the clamped level differs from the last one
        // shown, so repeated callbacks at one level stay cheap.
        if (Math.abs(this.mapView.lastZoomLevel - level) > 0.0f) {
            String str;
            // The level is rounded to the nearest whole level before lookup, so 14.6 uses the
            // entry for 15.
            int distance = ((Integer) TextureMapView.scaleDistances.get(Math.round(level))).intValue();
            // Width in pixels that the scale distance covers at the current resolution
            int barWidth = (int) (distance / this.mapView.mapSurface.getController().getMapStatus().resolution);
            this.mapView.scaleImage.setPadding(barWidth / 2, 0, barWidth / 2, 0);
            // From 1000 upward the value is shown in kilometres using integer division, so 1500
            // shows as 1 kilometre.
            if (distance >= 1000) {
                str = String.format(" %d公里 ", Integer.valueOf(distance / 1000));
            } else {
                str = String.format(" %d米 ", Integer.valueOf(distance));
            }
            this.mapView.scaleText.setText(str);
            this.mapView.scaleTextShadow.setText(str);
            this.mapView.lastZoomLevel = level;
        }
        // Layout is refreshed on every call, even when the level is unchanged.
        this.mapView.updateScaleLayout();
        this.mapView.requestLayout();
    }

    @Override // com.baidu.mapsdkplatform.comapi.map.MapViewListener
    public void onMapLoadFinish() {
    }

    @Override // com.baidu.mapsdkplatform.comapi.map.MapViewListener
    public void onRequestRender() {
    }

    @Override // com.baidu.mapsdkplatform.comapi.map.MapViewListener
    public void onMapRenderValidFrame() {
    }

    @Override // com.baidu.mapsdkplatform.comapi.map.MapViewListener
    public void onMapReady() {
    }

    @Override // com.baidu.mapsdkplatform.comapi.map.MapViewListener
    public void onMapDestroyed() {
    }

    @Override // com.baidu.mapsdkplatform.comapi.map.MapViewListener
    public void onSingleTap(GeoPoint geoPoint) {
    }

    @Override // com.baidu.mapsdkplatform.comapi.map.MapViewListener
    public void onMapFrameDrawn(GL10 gl10, MapState mapState) {
    }

    @Override // com.baidu.mapsdkplatform.comapi.map.MapViewListener
    public boolean onClickedItem(String str) {
        return false;
    }

    @Override // com.baidu.mapsdkplatform.comapi.map.MapViewListener
    public void onClickedPopup(String str) {
    }

    @Override // com.baidu.mapsdkplatform.comapi.map.MapViewListener
    public void onDoubleTap(GeoPoint geoPoint) {
    }

    @Override // com.baidu.mapsdkplatform.comapi.map.MapViewListener
    public void onLongPress(GeoPoint geoPoint) {
    }

    @Override // com.baidu.mapsdkplatform.comapi.map.MapViewListener
    public void onMapStatusChangeStart(MapState mapState) {
    }

    @Override // com.baidu.mapsdkplatform.comapi.map.MapViewListener
    public void onIndoorModeChange(boolean z) {
    }

    @Override // com.baidu.mapsdkplatform.comapi.map.MapViewListener
    public void onClickedBackground(GeoPoint geoPoint) {
    }

    @Override // com.baidu.mapsdkplatform.comapi.map.MapViewListener
    public void onMapStatusChanging(MapState mapState) {
    }

    @Override // com.baidu.mapsdkplatform.comapi.map.MapViewListener
    public void onClickedMapPoint(GeoPoint geoPoint) {
    }

    @Override // com.baidu.mapsdkplatform.comapi.map.MapViewListener
    public void onMapStatusChangeFinish(MapState mapState) {
    }

    @Override // com.baidu.mapsdkplatform.comapi.map.MapViewListener
    public void onScreenshot(Bitmap bitmap) {
    }

    @Override // com.baidu.mapsdkplatform.comapi.map.MapViewListener
    public void onTouch(MotionEvent motionEvent) {
    }
}
