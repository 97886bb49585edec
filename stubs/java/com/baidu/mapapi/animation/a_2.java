// Stand-in for the Baidu SDK type com.baidu.mapapi.animation.a_2 (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
package com.baidu.mapapi.animation;

public class a_2 extends Animation {
}
