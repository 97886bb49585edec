// Stand-in for the Baidu SDK type com.baidu.location.data.CellStore (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
package com.baidu.location.data;

public class CellStore {
    public static CellStore getInstance() {
        return null;
    }
    public String toQueryString(CellData cellData) {
        return null;
    }
    public String toExtraQueryString(CellData cellData) {
        return null;
    }
}
