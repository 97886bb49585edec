/*
 * Click handler that zooms the texture map view in by one level, capped at the controller's
 * maxZoomLevel, marks the change in the shared MapStateFlags and then animates to the new status.
 */
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapsdkplatform.comapi.map.MapState;

class ZoomInClickListener implements View.OnClickListener {
    final TextureMapView mapView;

    ZoomInClickListener(TextureMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public void onClick(View v) {
        float maxLevel = this.mapView.mapSurface.getController().maxZoomLevel;
        MapState mapStatus = this.mapView.mapSurface.getController().getMapStatus();
        float newLevel = mapStatus.level + 1.0f;
        mapStatus.level = newLevel;
        // Caps the result at the maximum, e.g. level 19.5 with a maximum of 20 becomes 20, not
        // 20.5.
        mapStatus.level = newLevel > maxLevel ? maxLevel : mapStatus.level;
        // The OR keeps any bits already set in the shared flags and adds 16 before the animation
        // starts.
        MapStateFlags.changeFlags |= 16;
        this.mapView.mapSurface.getController().animateMapStatus(mapStatus, 300);
    }
}
