// Stand-in for the face SDK's base64 helper (outside code that no registry serves), written from
// the calls the com/baidu fragments make: Android's base64 with the same flags.
package com.baidu.idl.face.platform.e;

import android.util.Base64;

public class Base642 {
    public static String encodeToString(byte[] input, int flags) {
        return Base64.encodeToString(input, flags);
    }
}
