// Stand-in for the Baidu SDK type com.baidu.idl.face.platform.e.ByteUtils (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
package com.baidu.idl.face.platform.e;

public class ByteUtils {
    public static int toInt(byte[] data) {
        return 0;
    }
}
