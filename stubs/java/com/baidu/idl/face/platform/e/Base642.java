// Stand-in for the Baidu SDK type com.baidu.idl.face.platform.e.Base642 (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
package com.baidu.idl.face.platform.e;

public class Base642 {
    public static String encodeToString(byte[] input, int flags) {
        return null;
    }
}
