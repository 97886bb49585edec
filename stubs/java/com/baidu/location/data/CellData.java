// Stand-in for the Baidu SDK type com.baidu.location.data.CellData (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
package com.baidu.location.data;

public class CellData {
}
