/*
 * Click handler that zooms the wear map view out by one level: it subtracts one from the current
 * status level and passes the changed status to animateMapStatus with 300 as the animation
 * duration.
 */
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapsdkplatform.comapi.map.MapState;

class WearZoomOutClickListener implements View.OnClickListener {
    final WearMapView wearMapView;

    WearZoomOutClickListener(WearMapView wearMapView) {
        this.wearMapView = wearMapView;
    }

    @Override
    public void onClick(View v) {
        MapState mapStatus = this.wearMapView.mapSurface.getMapController().getMapStatus();
        mapStatus.level -= 1.0f;
        this.wearMapView.mapSurface.getMapController().animateMapStatus(mapStatus, 300);
    }
}
