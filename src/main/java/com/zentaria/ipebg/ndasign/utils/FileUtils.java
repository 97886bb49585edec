package com.zentaria.ipebg.ndasign.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Files on the device.
 */
public class FileUtils {

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }

    /**
     * Writes the bitmap as a JPEG into the cache folder and returns its path; null when it fails.
     */
    public static String saveBitmap(Bitmap bitmap, String name) {
        File dir = new File(StoragePaths.CACHE_DIR);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
