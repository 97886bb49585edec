// Stand-in for the Baidu SDK type com.baidu.mapapi.map.MapBaseIndoorMapInfo (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
package com.baidu.mapapi.map;

import java.util.ArrayList;

public class MapBaseIndoorMapInfo {
    public String a;
    public ArrayList<String> Ku() {
        return null;
    }
    public enum SwitchFloorError { SWITCH_OK, FLOOR_INFO_ERROR, FLOOR_OVERLFLOW, FOCUSED_ID_ERROR, SWITCH_ERROR }
}
