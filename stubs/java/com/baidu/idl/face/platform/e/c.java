// Stand-in for the face SDK's image helper (outside code that no registry serves): decodes a
// photo file, turned by its EXIF orientation, and encodes a bitmap as base64 JPEG, through the
// SDK's own ImageUtils that the tree holds.
package com.baidu.idl.face.platform.e;

import android.content.Context;
import android.graphics.Bitmap;

public class c {
    public static Bitmap q(Context context, String path) {
        return ImageUtils.decodeFileWithExif(context, path);
    }

    public static String p(Bitmap bitmap) {
        return ImageUtils.encodeJpegBase64(bitmap);
    }
}
