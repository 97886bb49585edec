/*
 * Map view listener that reacts only to the end of a map animation, refreshing the
 * TextureMapView's scale bar; every other callback does nothing, and onClickedItem returns false
 * so clicks are reported as unhandled. After clamping the controller's zoom level into its min/max
 * range, it looks up the ground distance for the rounded level, pads the scale image so the bar
 * spans that distance in pixels, and sets the label and its shadow to the same text. The level is
 * stored in lastZoomLevel so labels and padding are recomputed only when the level changes, while
 * the scale layout and view layout are refreshed on every call.
 */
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

    @Override
    public void onMapAnimationFinish() {
        float level;
        // Nothing can be measured without a surface and controller, so the call returns early and
        // skips the layout refresh as well.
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
        // Any difference from the stored level triggers a refresh; an identical level skips
        // straight to the layout update.
        if (Math.abs(this.mapView.lastZoomLevel - level) > 0.0f) {
            String scaleLabel;
            // Rounding picks the table entry for the nearest whole level: 12.6 uses entry 13 and
            // 12.4 uses entry 12.
            int distance = TextureMapView.scaleDistances.get(Math.round(level));
            // Width in pixels that the scale distance covers at the current resolution
            int barWidth = (int) (distance / this.mapView.mapSurface.getController().getMapStatus().resolution);
            // Padding half the width on each side centres the bar, e.g. 500 at resolution 5.0
            // gives a 100 px bar, padded 50 left and 50 right.
            this.mapView.scaleImage.setPadding(barWidth / 2, 0, barWidth / 2, 0);
            // Distances of 1000 or more are shown in kilometres with integer division, so 2500 is
            // labelled as 2 kilometres; smaller ones are shown in metres.
            if (distance >= 1000) {
                scaleLabel = String.format(" %d公里 ", distance / 1000);
            } else {
                scaleLabel = String.format(" %d米 ", distance);
            }
            this.mapView.scaleText.setText(scaleLabel);
            this.mapView.scaleTextShadow.setText(scaleLabel);
            // Stored only after a refresh, so the next call compares against the level that the
            // labels now show.
            this.mapView.lastZoomLevel = level;
        }
        this.mapView.updateScaleLayout();
        this.mapView.requestLayout();
    }

    @Override
    public void onMapLoadFinish() {
    }

    @Override
    public void onRequestRender() {
    }

    @Override
    public void onMapRenderValidFrame() {
    }

    @Override
    public void onMapReady() {
    }

    @Override
    public void onMapDestroyed() {
    }

    @Override
    public void onSingleTap(GeoPoint geoPoint) {
    }

    @Override
    public void onMapFrameDrawn(GL10 gl10, MapState mapState) {
    }

    @Override
    public boolean onClickedItem(String str) {
        return false;
    }

    @Override
    public void onClickedPopup(String str) {
    }

    @Override
    public void onDoubleTap(GeoPoint geoPoint) {
    }

    @Override
    public void onLongPress(GeoPoint geoPoint) {
    }

    @Override
    public void onMapStatusChangeStart(MapState mapState) {
    }

    @Override
    public void onIndoorModeChange(boolean z) {
    }

    @Override
    public void onClickedBackground(GeoPoint geoPoint) {
    }

    @Override
    public void onMapStatusChanging(MapState mapState) {
    }

    @Override
    public void onClickedMapPoint(GeoPoint geoPoint) {
    }

    @Override
    public void onMapStatusChangeFinish(MapState mapState) {
    }

    @Override
    public void onScreenshot(Bitmap bitmap) {
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {
    }
}
