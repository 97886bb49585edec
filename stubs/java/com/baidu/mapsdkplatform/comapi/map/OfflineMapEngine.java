// Stand-in for the Baidu SDK type com.baidu.mapsdkplatform.comapi.map.OfflineMapEngine (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
package com.baidu.mapsdkplatform.comapi.map;

import java.util.ArrayList;

public class OfflineMapEngine {
    public static OfflineMapEngine getInstance() {
        return null;
    }
    public void registerListener(OfflineEngineListener l) {
    }
    public void unregisterListener(OfflineEngineListener l) {
    }
    public ArrayList<OfflineCityElement> getElements() {
        return null;
    }
    public ArrayList<OfflineCityRecord> getCityTree() {
        return null;
    }
    public ArrayList<OfflineCityRecord> getCityList() {
        return null;
    }
    public ArrayList<OfflineCityRecord> searchCity(String name) {
        return null;
    }
    public OfflineCityElement getCityElement(int cityId) {
        return null;
    }
    public void update(boolean show, boolean flag) {
    }
    public void setState(int state) {
    }
    public void destroy() {
    }
    public boolean startDownload(int cityId) {
        return false;
    }
    public boolean stopDownload(int cityId) {
        return false;
    }
    public boolean deleteCity(int cityId) {
        return false;
    }
    public boolean deleteListedCity(int cityId) {
        return false;
    }
    public boolean updateCity(int cityId) {
        return false;
    }
}
