// Stand-in for the Baidu SDK type com.baidu.location.data.NetworkState (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt). With no cell, wifi or cache
// data to report, its query parts are empty.
package com.baidu.location.data;

public class NetworkState {
    public String toFullQueryString() {
        return "";
    }
    public String toQueryString() {
        return "";
    }
    public String toBriefQueryString() {
        return "";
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
