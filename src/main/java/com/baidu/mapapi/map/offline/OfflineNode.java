/*
 * Tree node for a city or province, built by OfflineDataConverter.toCityNode with nested children.
 */
package com.baidu.mapapi.map.offline;

import java.util.ArrayList;

/**
 * 离线地图城市或省份信息
 */
public class OfflineNode {

    /**
     * 城市或省份的 id
     */
    public int cityId;

    /**
     * 城市或省份的名称
     */
    public String cityName;

    /**
     * 离线城市类型
     */
    public int type;

    /**
     * 数据大小，类型为 1 时为所有子节点数据大小之和
     */
    public long dataSize;

    /**
     * toCityNode never sets size, so it stays 0 in converted nodes.
     */
    public int size;

    /**
     * 子节点列表
     */
    public ArrayList<OfflineNode> children;
}
