/*
 * Turns numeric engine events into OfflineStatusListener callbacks for the owning OfflineManager,
 * reading its listener and engine fields directly. Event codes not listed in the switch are
 * ignored.
 */
package com.baidu.mapapi.map.offline;

import com.baidu.mapsdkplatform.comapi.map.OfflineEngineListener;

import java.util.List;

class OfflineEventHandler implements OfflineEngineListener {

    final OfflineManager manager;

    OfflineEventHandler(OfflineManager mgr) {
        this.manager = mgr;
    }

    @Override
    public void onEvent(int event, int params) {
        switch (event) {
            // Event 4 sends one TYPE_UPDATE callback with the city id for each updatable item in
            // the current local list; nothing is sent when that list is null.
            case 4:
                List l = this.manager.getCityItems();
                if (l == null) {
                    break;
                }

                for (Object c : l) {
                    OfflineCityItem item = (OfflineCityItem) c;
                    if (item.updatable) {
                        this.manager.listener.onStateChanged(OfflineManager.TYPE_UPDATE, item.cityId);
                    }
                }
                break;
            case 6:
                this.manager.listener.onStateChanged(OfflineManager.TYPE_DOWNLOAD, params);
                break;
            case 8:
                // Only the bits above the low 8 of params are passed on, e.g. params 0x1203 gives
                // 0x12 = 18.
                this.manager.listener.onStateChanged(OfflineManager.TYPE_NONE, params >> 8);
                break;
            case 10:
                this.manager.listener.onStateChanged(OfflineManager.TYPE_ALL, params);
                break;
            // Event 12 makes the engine run an update with flags (true, false) and sends no
            // listener callback.
            case 12:
                this.manager.engine.update(true, false);
                break;
        }
    }
}
