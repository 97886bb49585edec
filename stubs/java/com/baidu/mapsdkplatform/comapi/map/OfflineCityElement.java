// Stand-in for the Baidu SDK type com.baidu.mapsdkplatform.comapi.map.OfflineCityElement (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
package com.baidu.mapsdkplatform.comapi.map;

public class OfflineCityElement {
    public OfflineCityInfo info;
    public OfflineCityInfo getInfo() {
        return null;
    }
}
