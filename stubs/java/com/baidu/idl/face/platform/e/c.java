// Stand-in for the face SDK's image helper (outside code that no registry serves): decodes a
// photo file and encodes a bitmap as base64 JPEG.
package com.baidu.idl.face.platform.e;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class c {
    public static Bitmap q(Context context, String path) {
        return BitmapFactory.decodeFile(path);
    }

    public static String p(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
