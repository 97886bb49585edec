// Stand-in for the Baidu SDK's text codec (outside code that no registry serves), written from
// the calls the com/baidu fragments make: decodes base64 text, as keys and signatures travel.
package com.baidu.common.security.codec.util;

import android.util.Base64;

public class TextCodec {
    public static byte[] decode(byte[] data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
