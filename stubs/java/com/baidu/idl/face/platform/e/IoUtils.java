// Stand-in for the Baidu SDK type com.baidu.idl.face.platform.e.IoUtils (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
package com.baidu.idl.face.platform.e;

import java.io.Closeable;

public class IoUtils {
    public static void closeQuietly(Closeable c) {
    }
}
