package com.zentaria.ipebg.ndasign.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Names for photo files: the time taken, as a JPEG.
 */
public class ImageNameGenerator {

    public static String generate() {
        // Milliseconds keep photos taken within the same second apart. Locale.US keeps the digits
        // ASCII whatever the device language is.
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(new Date()) + ".jpg";
    }
}
