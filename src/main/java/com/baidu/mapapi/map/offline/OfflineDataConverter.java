/*
 * Converts engine records into the public offline types. toCityNode builds an OfflineNode tree by
 * recursing over an OfflineCityRecord's children, and toCityItem flattens an OfflineCityInfo into
 * an OfflineCityItem. Both return null for null input.
 */
package com.baidu.mapapi.map.offline;

import com.baidu.mapapi.model.CoordinateConverter;
import com.baidu.mapsdkplatform.comapi.map.OfflineCityInfo;
import com.baidu.mapsdkplatform.comapi.map.OfflineCityRecord;

import java.util.ArrayList;

public class OfflineDataConverter {

    public static OfflineNode toCityNode(OfflineCityRecord node) {
        if (node == null) {
            return null;
        }

        OfflineNode citKind = new OfflineNode();

        citKind.cityId = node.id;
        citKind.cityName = node.name;
        citKind.type = node.type;

        long size = 0;
        // children is assigned inside the loop, so a record with no child list, or an empty one,
        // leaves children null.
        if (node.getChildren() != null) {
            ArrayList<OfflineNode> l = new ArrayList<>();

            for (OfflineCityRecord n : node.getChildren()) {
                l.add(OfflineDataConverter.toCityNode(n));
                size += n.dataSize;
                citKind.children = l;
            }
        }
        // For type 1 the result is the sum of the direct children's raw dataSize; any other type
        // replaces that sum with the node's own dataSize. For example, children of 30 and 50 give
        // 80 only when type is 1.
        if (citKind.type != 1) {
            size = node.dataSize;
        }

        citKind.dataSize = size;

        return citKind;
    }

    public static OfflineCityItem toCityItem(OfflineCityInfo node) {
        if (node == null) {
            return null;
        }

        OfflineCityItem item = new OfflineCityItem();

        item.cityId = node.id;
        item.cityName = node.name;
        if (node.point != null) {
            item.location = CoordinateConverter.toLatLng(node.point);
        }
        item.level = node.level;
        item.progress = node.progress;
        item.totalSize = node.totalSize;
        // Integer division runs before the multiply, so size is rounded down to whole hundredths
        // of totalSize: 1050 at progress 40 gives 1050/100*40 = 400, not 420. Progress 100 is
        // special-cased so a finished package reports 1050, not 1000.
        item.size = node.progress == 100 ? node.totalSize : node.totalSize / 100 * node.progress;
        item.status = node.status;
        item.updatable = node.updatable;
        return item;
    }

}
