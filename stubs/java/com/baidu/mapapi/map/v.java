// Stand-in for the Baidu SDK type com.baidu.mapapi.map.v (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
package com.baidu.mapapi.map;

import java.util.ArrayList;

public class v extends x {
    public ArrayList<e> bVT;
    public com.baidu.mapapi.model.b Ki() {
        return null;
    }
    public void remove() {
    }
}
