// Stand-in for the Baidu SDK type com.baidu.mapsdkplatform.comapi.map.OfflineCityRecord (outside
// code that no registry serves), written from the calls the com/baidu fragments make: a city or
// province of the offline catalogue, with its children.
package com.baidu.mapsdkplatform.comapi.map;

import java.util.ArrayList;

public class OfflineCityRecord {
    public int id;
    public String name;
    public int type;
    public long dataSize;
    final ArrayList<OfflineCityRecord> children = new ArrayList<>();

    public ArrayList<OfflineCityRecord> getChildren() {
        return children;
    }
}
