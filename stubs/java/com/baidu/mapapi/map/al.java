// Stand-in for the Baidu SDK type com.baidu.mapapi.map.al (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
package com.baidu.mapapi.map;

import android.os.Bundle;

public class al {
    public Bundle KU() {
        return null;
    }
    public ak C(c map) {
        return null;
    }
}
