// Stand-in for the location SDK's native request encoding (JNI; outside code that no registry
// serves), written from the calls the com/baidu fragments make. It hides nothing: the request
// string is sent as URL-safe base64 of its UTF-8 bytes.
package com.baidu.location;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Jni {
    public static String encode(String s) {
        return Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
