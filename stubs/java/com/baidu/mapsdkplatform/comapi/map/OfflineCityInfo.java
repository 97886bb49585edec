// Stand-in for the Baidu SDK type com.baidu.mapsdkplatform.comapi.map.OfflineCityInfo (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
package com.baidu.mapsdkplatform.comapi.map;

import com.baidu.mapapi.model.inner.GeoPoint;

public class OfflineCityInfo {
    public int id;
    public String name;
    public GeoPoint point;
    public int level;
    public int progress;
    public int totalSize;
    public int status;
    public boolean updatable;
}
