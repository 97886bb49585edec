package com.zentaria.ipebg.ndasign.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Files on the device: bitmaps, downloaded files and the zipped PDFs the server sends.
 */
public class FileUtils {

    /**
     * Returns false for null, and also when the file was missing or could not be deleted.
     */
    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }

    /**
     * Writes the bitmap as a JPEG into the cache folder and returns its path; null when it fails.
     */
    public static String saveBitmap(Bitmap bitmap, String name) {
        // The result of mkdirs is not checked. If the folder is missing, opening the stream fails
        // and the method returns null.
        File dir = new File(StoragePaths.CACHE_DIR);
        dir.mkdirs();
        File file = new File(dir, name);
        // A file with the same name is overwritten. The JPEG quality is 90.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Writes the base64 text the server sends as the file's bytes.
     */
    public static void writeToFile(String content, String dir, String name) throws IOException {
        // Creates the folder if needed and replaces any file with that name.
        new File(dir).mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(Base64.decode(content, Base64.DEFAULT));
        }
    }

    /**
     * Extracts the entries of the zip into dir; the first one is stored under entryName.
     */
    public static void unzipFile(String zip, String dir, String entryName) throws IOException {
        // The target folder must already exist, because this method creates none.
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            ZipEntry entry;
            boolean first = true;
            byte[] buffer = new byte[8192];
            while ((entry = in.getNextEntry()) != null) {
                if (entry.isDirectory()) {
                    continue;
                }
                // Later entries keep only their file name and lose their folders. Two entries with
                // the same name in different folders therefore overwrite each other.
                File target = new File(dir, first ? entryName : new File(entry.getName()).getName());
                first = false;
                try (OutputStream out = new FileOutputStream(target)) {
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        }
    }
}
