// Stand-in for the Baidu SDK type com.baidu.mapapi.map.x (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class x {
    public a_2 bWy;
    public com.baidu.mapsdkplatform.comapi.map.h bWw;
    public Bundle S(Bundle bundle) {
        return null;
    }
    public interface a_2 {}
}
