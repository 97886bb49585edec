// Stand-in for the Baidu SDK type com.baidu.mapapi.map.ar (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt): takes a removed overlay off its map.
package com.baidu.mapapi.map;

public class ar implements x.a_2 {
    private final c map;
    public ar(c map) {
        this.map = map;
    }
    public void b(x removed) {
        map.bTw.remove(removed);
        map.bTx.remove(removed);
        map.bTy.remove(removed);
    }
}
