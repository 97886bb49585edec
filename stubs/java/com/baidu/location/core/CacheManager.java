// Stand-in for the Baidu SDK type com.baidu.location.core.CacheManager (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
package com.baidu.location.core;

public class CacheManager {
    public static CacheManager getInstance() {
        return null;
    }
    public String getBcParam() {
        return null;
    }
}
