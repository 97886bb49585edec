// Stand-in for the Baidu SDK type com.baidu.mapapi.map.p (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
package com.baidu.mapapi.map;

import android.view.View;

public class p {
    public View bUP;
    public e bUO;
    public com.baidu.mapapi.model.b bSU;
    public int e;
    public boolean bCw;
    public int bzo;
}
