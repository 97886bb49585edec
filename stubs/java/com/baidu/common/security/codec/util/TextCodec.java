// Stand-in for the Baidu SDK type com.baidu.common.security.codec.util.TextCodec (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
package com.baidu.common.security.codec.util;

public class TextCodec {
    public static byte[] decode(byte[] data) {
        return null;
    }
}
