// Stand-in for the Baidu SDK's offline map engine (native; outside code that no registry serves),
// written from the calls the com/baidu fragments make. It fetches nothing: a small fixed
// catalogue stands for the server's city list, and downloads are kept as state (status 1
// downloading, 3 paused, 4 finished) that the listeners hear about.
package com.baidu.mapsdkplatform.comapi.map;

import com.baidu.mapapi.model.inner.GeoPoint;

import java.util.ArrayList;

public class OfflineMapEngine {
    private static OfflineMapEngine instance;
    private final ArrayList<OfflineEngineListener> listeners = new ArrayList<>();
    private final ArrayList<OfflineCityRecord> tree = new ArrayList<>();
    private final ArrayList<OfflineCityRecord> cities = new ArrayList<>();
    private final ArrayList<OfflineCityElement> elements = new ArrayList<>();

    public static OfflineMapEngine getInstance() {
        if (instance == null) {
            instance = new OfflineMapEngine();
        }
        return instance;
    }

    private OfflineMapEngine() {
        tree.add(city(131, "北京市", 1, 60_000_000L, null));
        tree.add(city(289, "上海市", 1, 55_000_000L, null));
        OfflineCityRecord guangdong = city(7, "广东省", 2, 0, null);
        city(257, "广州市", 1, 40_000_000L, guangdong);
        city(340, "深圳市", 1, 42_000_000L, guangdong);
        tree.add(guangdong);
    }

    private OfflineCityRecord city(int id, String name, int type, long size, OfflineCityRecord parent) {
        OfflineCityRecord record = new OfflineCityRecord();
        record.id = id;
        record.name = name;
        record.type = type;
        record.dataSize = size;
        if (parent != null) {
            parent.children.add(record);
            parent.dataSize += size;
        }
        if (type == 1) {
            cities.add(record);
        }
        return record;
    }

    public void registerListener(OfflineEngineListener l) {
        listeners.add(l);
    }

    public void unregisterListener(OfflineEngineListener l) {
        if (l == null) {
            listeners.clear();
        } else {
            listeners.remove(l);
        }
    }

    private void notify(int event, int params) {
        for (OfflineEngineListener l : new ArrayList<>(listeners)) {
            l.onEvent(event, params);
        }
    }

    public ArrayList<OfflineCityElement> getElements() {
        return elements.isEmpty() ? null : new ArrayList<>(elements);
    }

    public ArrayList<OfflineCityRecord> getCityTree() {
        return tree;
    }

    public ArrayList<OfflineCityRecord> getCityList() {
        return cities;
    }

    public ArrayList<OfflineCityRecord> searchCity(String name) {
        ArrayList<OfflineCityRecord> found = new ArrayList<>();
        for (OfflineCityRecord record : cities) {
            if (record.name.contains(name)) {
                found.add(record);
            }
        }
        return found;
    }

    public OfflineCityElement getCityElement(int cityId) {
        for (OfflineCityElement element : elements) {
            if (element.info.id == cityId) {
                return element;
            }
        }
        return null;
    }

    /** Marks the finished cities as having newer data when asked to look (flag), then tells the listeners. */
    public void update(boolean show, boolean flag) {
        if (flag) {
            for (OfflineCityElement element : elements) {
                element.info.updatable = element.info.status == 4;
            }
        }
        notify(4, 0);
    }

    public void setState(int state) {
    }

    public void destroy() {
        elements.clear();
        listeners.clear();
    }

    public boolean startDownload(int cityId) {
        OfflineCityRecord record = null;
        for (OfflineCityRecord c : cities) {
            if (c.id == cityId) {
                record = c;
            }
        }
        if (record == null) {
            return false;
        }
        OfflineCityElement element = getCityElement(cityId);
        if (element == null) {
            element = new OfflineCityElement();
            element.info = new OfflineCityInfo();
            element.info.id = record.id;
            element.info.name = record.name;
            element.info.totalSize = (int) record.dataSize;
            element.info.level = 12;
            element.info.point = new GeoPoint(0, 0);
            elements.add(element);
        }
        // A download here goes straight to status 1 and stays there. Nothing raises its progress
        // or moves it to the finished status 4. The SDK's engine differs: it fetches the city's
        // data over the network and reports progress as the data arrives.
        element.info.status = 1;
        notify(6, cityId);
        return true;
    }

    public boolean stopDownload(int cityId) {
        OfflineCityElement element = getCityElement(cityId);
        if (element == null || element.info.status != 1) {
            return false;
        }
        element.info.status = 3;
        notify(6, cityId);
        return true;
    }

    public boolean deleteCity(int cityId) {
        return elements.remove(getCityElement(cityId));
    }

    public boolean deleteListedCity(int cityId) {
        boolean removed = deleteCity(cityId);
        if (removed) {
            notify(8, cityId << 8);
        }
        return removed;
    }

    public boolean updateCity(int cityId) {
        OfflineCityElement element = getCityElement(cityId);
        if (element == null || !element.info.updatable) {
            return false;
        }
        element.info.updatable = false;
        element.info.status = 1;
        notify(6, cityId);
        return true;
    }
}
