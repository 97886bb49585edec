// Stand-in for the Baidu SDK type com.baidu.location.data.CellStore (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt). With no cell, wifi or cache
// data to report, its query parts are empty.
package com.baidu.location.data;

public class CellStore {
    public static CellStore getInstance() {
        return new CellStore();
    }
    public String toQueryString(CellData cellData) {
        return "";
    }
    public String toExtraQueryString(CellData cellData) {
        return "";
    }
}
