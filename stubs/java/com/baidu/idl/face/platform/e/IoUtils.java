// Stand-in for the face SDK's IO helper (outside code that no registry serves), written from the
// calls the com/baidu fragments make: closes a stream, ignoring null and errors.
package com.baidu.idl.face.platform.e;

import java.io.Closeable;
import java.io.IOException;

public class IoUtils {
    public static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}
