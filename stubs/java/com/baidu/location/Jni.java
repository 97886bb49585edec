// Stand-in for the Baidu SDK type com.baidu.location.Jni (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
package com.baidu.location;

public class Jni {
    public static String encode(String s) {
        return null;
    }
}
