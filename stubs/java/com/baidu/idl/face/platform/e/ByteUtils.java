// Stand-in for the face SDK's byte helper (outside code that no registry serves), written from
// the calls the com/baidu fragments make: the first four bytes as a big-endian int (fewer bytes
// count as the low ones).
package com.baidu.idl.face.platform.e;

public class ByteUtils {
    public static int toInt(byte[] data) {
        int value = 0;
        for (int i = 0; i < Math.min(4, data.length); i++) {
            value = (value << 8) | (data[i] & 0xff);
        }
        return value;
    }
}
