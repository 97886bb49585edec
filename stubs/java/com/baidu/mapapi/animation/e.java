// Stand-in for the Baidu SDK type com.baidu.mapapi.animation.e (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
package com.baidu.mapapi.animation;

public class e extends Animation {
}
