// Stand-in for the Baidu SDK type com.baidu.location.data.NetworkState (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
package com.baidu.location.data;

public class NetworkState {
    public String toFullQueryString() {
        return null;
    }
    public String toQueryString() {
        return null;
    }
    public String toBriefQueryString() {
        return null;
    }
    public int getScanCount() {
        return 0;
    }
    public int getSignalStrength() {
        return 0;
    }
    public boolean hasWifi() {
        return false;
    }
}
