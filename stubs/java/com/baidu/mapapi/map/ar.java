// Stand-in for the Baidu SDK type com.baidu.mapapi.map.ar (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
package com.baidu.mapapi.map;

public class ar implements x.a_2 {
    public ar(c map) {
    }
}
