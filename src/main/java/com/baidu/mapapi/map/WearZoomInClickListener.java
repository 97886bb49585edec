/*
 * Click handler that zooms the wear map view in by one level: it adds one to the current status
 * level and passes the changed status to animateMapStatus with 300 as the animation duration.
 */
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapsdkplatform.comapi.map.MapState;

class WearZoomInClickListener implements View.OnClickListener {
    final WearMapView wearMapView;

    WearZoomInClickListener(WearMapView wearMapView) {
        this.wearMapView = wearMapView;
    }

    @Override
    public void onClick(View v) {
        MapState mapStatus = this.wearMapView.mapSurface.getMapController().getMapStatus();
        mapStatus.level += 1.0f;
        this.wearMapView.mapSurface.getMapController().animateMapStatus(mapStatus, 300);
    }
}
