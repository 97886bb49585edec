package com.zentaria.ipebg.ndasign.utils;

import android.os.Environment;

/**
 * Folders on external storage for photos and cached files.
 */
public class StoragePaths {
    /**
     * Computed once, when the class loads.
     */
    public static final String ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ndasign";
    public static final String IMAGE_DIR = ROOT_DIR + "/image";
    public static final String CACHE_DIR = ROOT_DIR + "/cache";
}
