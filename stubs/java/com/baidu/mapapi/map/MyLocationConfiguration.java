// Stand-in for the Baidu SDK type com.baidu.mapapi.map.MyLocationConfiguration (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
    public LocationMode bWh;
    public boolean bWi;
    public e bWj;
    public int bWk;
    public int bWl;
    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, e customMarker) {
        this.bWh = mode == null ? LocationMode.NORMAL : mode;
        this.bWi = enableDirection;
        this.bWj = customMarker;
    }
    public enum LocationMode { NORMAL, FOLLOWING, COMPASS }
}
