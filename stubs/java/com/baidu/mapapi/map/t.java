// Stand-in for the Baidu SDK type com.baidu.mapapi.map.t (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
package com.baidu.mapapi.map;

public class t {
    public s a(com.baidu.mapsdkplatform.comapi.map.r controller, s current) {
        return null;
    }
}
