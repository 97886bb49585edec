/*
 * Click handler that zooms the texture map view out by one level, floored at the controller's
 * minZoomLevel, marks the change in the shared MapStateFlags and then animates to the new status.
 */
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapsdkplatform.comapi.map.MapState;

class ZoomOutClickListener implements View.OnClickListener {
    final TextureMapView mapView;

    ZoomOutClickListener(TextureMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public void onClick(View v) {
        float minLevel = this.mapView.mapSurface.getController().minZoomLevel;
        MapState mapStatus = this.mapView.mapSurface.getController().getMapStatus();
        float newLevel = mapStatus.level - 1.0f;
        mapStatus.level = newLevel;
        // Floors the result at the minimum, e.g. level 4.5 with a minimum of 4 becomes 4, not 3.5.
        mapStatus.level = newLevel < minLevel ? minLevel : mapStatus.level;
        // The OR keeps any bits already set in the shared flags and adds 16 before the animation
        // starts.
        MapStateFlags.changeFlags |= 16;
        this.mapView.mapSurface.getController().animateMapStatus(mapStatus, 300);
    }
}
