// Stand-in for the Baidu SDK type com.baidu.mapapi.model.inner.Point (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
package com.baidu.mapapi.model.inner;

public class Point {
}
