/*
 * Public entry point for offline map data, wrapping the OfflineMapEngine instance. initialize must
 * run first: it sets up the engine, registers an OfflineEventHandler that forwards engine events
 * to the given listener, and stores engine and listener in package fields the handler reads. Query
 * methods fetch engine lists and convert each entry through OfflineDataConverter, returning null
 * when the engine returns null. Download, update and delete calls pass city ids to the engine,
 * some after checks against the local element list, and destroy tears the engine down.
 */
package com.baidu.mapapi.map.offline;

import com.baidu.mapsdkplatform.comapi.map.EngineInitializer;
import com.baidu.mapsdkplatform.comapi.map.OfflineCityElement;
import com.baidu.mapsdkplatform.comapi.map.OfflineCityRecord;
import com.baidu.mapsdkplatform.comapi.map.OfflineMapEngine;

import java.util.ArrayList;

public class OfflineManager {

    public static final int TYPE_NONE = 0;

    public static final int TYPE_ALL = 2;

    public static final int TYPE_UPDATE = 4;

    public static final int TYPE_DOWNLOAD = 6;

    private static final String TAG = "c";
    /**
     * Null until initialize succeeds; only deleteCity and startUpdate check for null, so the other
     * methods throw NullPointerException if called earlier.
     */
    OfflineMapEngine engine;
    /**
     * Set by initialize only when an engine was obtained; OfflineEventHandler calls it for each
     * forwarded event.
     */
    OfflineStatusListener listener;

    /**
     * 获取本地离线列表
     *
     * @return 离线列表
     */
    public ArrayList<OfflineCityItem> getCityItems() {
        ArrayList<OfflineCityElement> itemList = engine.getElements();
        if (itemList == null) {
            return null;
        }

        ArrayList<OfflineCityItem> l = new ArrayList<>();
        for (OfflineCityElement item : itemList) {
            // Each element's info is converted one to one, so the result has the same length and
            // order as the engine list.
            l.add(OfflineDataConverter.toCityItem(item.getInfo()));
        }

        return l;
    }

    /**
     * 更新列表并返回数量的变化
     *
     * @return 数量的变化
     */
    @Deprecated
    public int getUpdateCount() {
        return updateAndCount(false);
    }

    /**
     * 获取城市列表
     *
     * @return 城市列表
     */
    public ArrayList<OfflineNode> getCityTree() {
        ArrayList<OfflineCityRecord> itemList = engine.getCityTree();
        if (itemList == null) {
            return null;
        }

        ArrayList<OfflineNode> l = new ArrayList<>();
        for (OfflineCityRecord item : itemList) {
            // toCityNode converts each record together with all its descendants, so the returned
            // nodes carry whole subtrees.
            l.add(OfflineDataConverter.toCityNode(item));
        }

        return l;
    }

    /**
     * 获取城市列表
     *
     * @return 城市列表
     */
    public ArrayList<OfflineNode> getCityList() {
        ArrayList<OfflineCityRecord> itemList = engine.getCityList();
        if (itemList == null) {
            return null;
        }

        ArrayList<OfflineNode> l = new ArrayList<>();
        for (OfflineCityRecord item : itemList) {
            l.add(OfflineDataConverter.toCityNode(item));
        }

        return l;
    }

    /**
     * 初始化引擎
     *
     * @param lis 状态监听器
     * @return 初始化是否成功
     */
    public boolean initialize(OfflineStatusListener lis) {
        // The initializer runs before getInstance; if no engine is returned the method fails and
        // listener stays unset.
        EngineInitializer.init();
        engine = OfflineMapEngine.getInstance();
        if (engine == null) {
            return false;
        }

        // 设置回调
        engine.registerListener(new OfflineEventHandler(this));
        this.listener = lis;
        return true;
    }

    /**
     * 根据输入关键字搜索城市
     *
     * @param cityName 城市名
     * @return 返回搜索的结果列表
     */
    public ArrayList<OfflineNode> searchCities(String cityName) {
        // Search results are converted the same way as the city list; a null engine result gives
        // null, not an empty list.
        ArrayList<OfflineCityRecord> itemList = engine.searchCity(cityName);
        if (itemList == null) {
            return null;
        }

        ArrayList<OfflineNode> l = new ArrayList<>();
        for (OfflineCityRecord item : itemList) {
            l.add(OfflineDataConverter.toCityNode(item));
        }

        return l;
    }

    /**
     * 更新列表并返回数量的变化
     *
     * @param show 传给引擎的更新标志
     * @return 更新后与更新前的数量之差
     */
    @Deprecated
    public int updateAndCount(boolean show) {
        // Counts elements before and after a forced engine update, e.g. 3 before and 5 after
        // returns 2. A null list counts as 0 before, and a null list after counts as the earlier
        // size, giving 0.
        ArrayList<OfflineCityElement> itemList = engine.getElements();
        int size = itemList == null ? 0 : itemList.size();
        engine.update(show, true);

        // 更新后列表为空时按原数量计算
        ArrayList<OfflineCityElement> newList = engine.getElements();
        int newSize = newList == null ? size : newList.size();

        return newSize - size;
    }

    /**
     * 销毁离线下载
     */
    public void destroy() {
        // Teardown runs in reverse of initialize: state reset, listener unregistered, engine
        // destroyed, then the initializer released.
        engine.setState(0);
        engine.unregisterListener(null);
        engine.destroy();
        EngineInitializer.release();
    }

    /**
     * 开始下载指定 ID 的城市离线地图
     *
     * @param cityId 要下载的城市的 ID
     * @return 是否开始下载成功
     */
    public boolean startDownload(int cityId) {
        return engine.startDownload(cityId);
    }

    /**
     * 删除指定 ID 的城市离线地图
     *
     * @param cityId 要删除的城市ID
     * @return 是否删除成功
     */
    public boolean deleteCity(int cityId) {
        if (engine == null) {
            return false;
        }

        // A city in the local list goes to deleteListedCity only when it is updatable or its raw
        // status is 2, 3 or 6; any other status returns false without calling the engine.
        if (engine.getElements() != null) {
            for (OfflineCityElement c : engine.getElements()) {
                if (c.info.id == cityId) {
                    if (c.info.updatable
                            || c.info.status == 2
                            || c.info.status == 3
                            || c.info.status == 6) {
                        return engine.deleteListedCity(cityId);
                    }
                    return false;
                }
            }
        }

        // Reached when the element list is null or holds no entry with this id.
        return engine.deleteCity(cityId);
    }

    /**
     * 更新指定 ID 的城市离线地图
     *
     * @param cityID 要更新的城市ID
     * @return 是否更新成功
     */
    public boolean startUpdate(int cityID) {
        if (engine == null) {
            return false;
        }

        // Succeeds only for a city found in the local list with updatable true; a null list, an
        // unknown id or a non-updatable city all return false without calling the engine.
        if (engine.getElements() == null) {
            return false;
        }

        for (OfflineCityElement c : engine.getElements()) {
            if (c.info.id == cityID) {
                if (!c.info.updatable) {
                    return false;
                }

                return engine.updateCity(cityID);
            }
        }

        return false;
    }

    /**
     * 暂停指定 ID 的城市离线地图的下载
     *
     * @param cityID 要暂停的城市ID
     * @return 是否暂停成功
     */
    public boolean stopDownload(int cityID) {
        return engine.stopDownload(cityID);
    }

    /**
     * 获取指定 ID 的城市的离线包信息
     *
     * @param cityID 要查找的城市 ID
     * @return 城市离线包信息
     */
    public OfflineCityItem getCityItem(int cityID) {
        // Looks the city up directly in the engine rather than scanning getElements; null when the
        // engine has no such element.
        OfflineCityElement c = engine.getCityElement(cityID);
        if (c == null) {
            return null;
        }
        return OfflineDataConverter.toCityItem(c.getInfo());
    }
}
