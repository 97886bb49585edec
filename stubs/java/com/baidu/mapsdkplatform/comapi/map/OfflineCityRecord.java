// Stand-in for the Baidu SDK type com.baidu.mapsdkplatform.comapi.map.OfflineCityRecord (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
package com.baidu.mapsdkplatform.comapi.map;

import java.util.ArrayList;

public class OfflineCityRecord {
    public int id;
    public String name;
    public int type;
    public long dataSize;
    public ArrayList<OfflineCityRecord> getChildren() {
        return null;
    }
}
