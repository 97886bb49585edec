package com.baidu.mapapi.map.offline;

/**
 * Receives engine events translated by OfflineEventHandler; the second value's meaning depends on
 * the type.
 */
public interface OfflineStatusListener {

    /**
     * 状态改变时回调
     *
     * @param type
     *         OfflineManager 中的 TYPE_* 常量
     * @param progress
     *         随 type 传递的数值，例如城市 ID
     */
    void onStateChanged(int type, int progress);
}
