package com.zentaria.ipebg.ndasign.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.io.FileInputStream;
import android.util.Base64;

/**
 * Writes downloaded files and unpacks the zipped PDFs the server sends.
 */
public class FileUtils2 {

    /**
     * Writes the base64 text the server sends as the file's bytes.
     */
    public static void writeToFile(String content, String dir, String name) throws IOException {
        new File(dir).mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(Base64.decode(content, Base64.DEFAULT));
        }
    }

    public static void saveToFile(String content, String dir, String name) throws IOException {
        writeToFile(content, dir, name);
    }

    /**
     * Extracts the entries of the zip into dir; the first one is stored under entryName.
     */
    public static void unzipFile(String zip, String dir, String entryName) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            ZipEntry entry;
            boolean first = true;
            byte[] buffer = new byte[8192];
            while ((entry = in.getNextEntry()) != null) {
                if (entry.isDirectory()) {
                    continue;
                }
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

    public static void unzip(String zip, String dir, String entryName) throws IOException {
        unzipFile(zip, dir, entryName);
    }
}
