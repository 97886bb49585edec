// Stand-in for the Baidu SDK type com.baidu.mapapi.map.al (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt): the options of a tile overlay.
package com.baidu.mapapi.map;

import android.os.Bundle;

public class al {
    private final Bundle options = new Bundle();
    public Bundle KU() {
        return options;
    }
    /** The tile overlay these options describe, on the given map. */
    public ak C(c map) {
        ak overlay = new ak();
        overlay.bUI = map;
        return overlay;
    }
}
