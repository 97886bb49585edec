// Stand-in for the Baidu SDK type com.baidu.mapapi.map.t (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt): a map status update.
package com.baidu.mapapi.map;

public class t {
    private final s status;
    t(s status) {
        this.status = status;
    }
    /** The status this update moves to; what it leaves unset stays as the map has it. */
    public s a(com.baidu.mapsdkplatform.comapi.map.r controller, s current) {
        return status;
    }
}
