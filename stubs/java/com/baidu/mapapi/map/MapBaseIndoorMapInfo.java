// Stand-in for the Baidu SDK type com.baidu.mapapi.map.MapBaseIndoorMapInfo (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt): a building's focused id and its floors.
package com.baidu.mapapi.map;

import java.util.ArrayList;

public class MapBaseIndoorMapInfo {
    public String a;
    private final ArrayList<String> floors;
    public MapBaseIndoorMapInfo(String focusedId, ArrayList<String> floors) {
        this.a = focusedId;
        this.floors = floors;
    }
    public ArrayList<String> Ku() {
        return floors;
    }
    public enum SwitchFloorError { SWITCH_OK, FLOOR_INFO_ERROR, FLOOR_OVERLFLOW, FOCUSED_ID_ERROR, SWITCH_ERROR }
}
