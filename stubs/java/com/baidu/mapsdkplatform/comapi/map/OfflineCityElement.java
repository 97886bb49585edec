// Stand-in for the Baidu SDK type com.baidu.mapsdkplatform.comapi.map.OfflineCityElement (outside
// code that no registry serves), written from the calls the com/baidu fragments make: a city the
// offline engine has downloaded or is downloading.
package com.baidu.mapsdkplatform.comapi.map;

public class OfflineCityElement {
    public OfflineCityInfo info;

    public OfflineCityInfo getInfo() {
        return info;
    }
}
