// Stand-in for the Baidu SDK type com.baidu.location.core.CacheManager (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt). With no cell, wifi or cache
// data to report, its query parts are empty.
package com.baidu.location.core;

public class CacheManager {
    public static CacheManager getInstance() {
        return new CacheManager();
    }
    public String getBcParam() {
        return "";
    }
}
