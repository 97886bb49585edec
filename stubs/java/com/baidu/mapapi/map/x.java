// Stand-in for the Baidu SDK type com.baidu.mapapi.map.x (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt): an overlay, which tells the map
// listener bWy when it is removed.
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class x {
    public a_2 bWy;
    public com.baidu.mapsdkplatform.comapi.map.h bWw;
    /** Writes what the engine needs to draw this overlay into the bundle. */
    public Bundle S(Bundle bundle) {
        bundle.putInt("id", System.identityHashCode(this));
        bundle.putString("type", bWw == null ? getClass().getSimpleName() : bWw.name());
        return bundle;
    }
    public interface a_2 {
        void b(x removed);
    }
}
