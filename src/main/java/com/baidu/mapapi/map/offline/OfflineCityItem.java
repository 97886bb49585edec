/*
 * Plain data holder for one locally listed offline city package, filled by
 * OfflineDataConverter.toCityItem from engine data and returned by OfflineManager.getCityItems and
 * getCityItem. status holds a raw engine value, and the constants number states 1 through 10, with
 * 0 as UNDEFINED.
 */
package com.baidu.mapapi.map.offline;

import com.baidu.mapapi.model.LatLng;

/**
 * 离线地图城市下载信息
 */
public class OfflineCityItem {

    public static final int UNDEFINED = 0;

    /**
     * status is copied unchanged from the engine, so comparing it to these constants works only
     * where the engine uses the same numbers; OfflineManager.deleteCity tests the raw values 2, 3
     * and 6.
     */
    public static final int STATE_WAITING = 1;
    public static final int STATE_DOWNLOADING = 2;
    public static final int STATE_SUSPENDED = 3;
    public static final int STATE_COMPLETED = 4;
    public static final int STATE_UNZIPPING = 5;
    public static final int STATE_INSTALLED = 6;
    public static final int STATE_UPDATING = 7;
    public static final int STATE_PAUSED = 8;
    public static final int STATE_ERROR = 9;
    public static final int STATE_CANCELED = 10;

    /**
     * 城市 id
     */
    public int cityId;

    /**
     * 城市名
     */
    public String cityName;

    /**
     * 城市坐标
     */
    public LatLng location;

    /**
     * 为 true 时可使用 startUpdate 来更新
     */
    public boolean updatable;

    /**
     * 等级
     */
    public int level;

    /**
     * 城市数据下载进度
     */
    public int progress;

    /**
     * 数据包大小
     */
    public int totalSize;

    /**
     * 按下载进度计算的已下载数据大小
     */
    public int size;

    /**
     * 数据状态
     */
    public int status;
}
