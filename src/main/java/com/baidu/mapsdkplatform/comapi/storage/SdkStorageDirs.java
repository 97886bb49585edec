/*
 * Holds the paths the SDK uses under one storage root: the root itself, its BaiduMapSDKNew folder,
 * a cache folder and the app's cache folder. Two instances are equal when their roots match.
 */
package com.baidu.mapsdkplatform.comapi.storage;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * SDK内部文件存放路径
 */

public final class SdkStorageDirs {

    private final boolean externalStorage;

    /**
     * 根路径
     */
    private final String basePath;

    /**
     * SDK目录，根路径下的BaiduMapSDKNew
     */
    private final String sdkDir;

    /**
     * 缓存目录
     */
    private final String cacheDir;

    /**
     * Context的缓存目录
     */
    private final String contextCacheDir;

    private final String tag;

    /**
     * Uses primary external storage as the root and the app's internal cache as the cache.
     * contextCacheDir and tag stay empty.
     */
    SdkStorageDirs(Context context) {
        externalStorage = false;
        basePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        sdkDir = basePath + File.separator + "BaiduMapSDKNew";
        cacheDir = context.getCacheDir().getAbsolutePath();
        contextCacheDir = "";
        tag = "";
    }

    /**
     * Puts the cache at root/BaiduMapSDKNew/cache and keeps the boolean flag as externalStorage.
     */
    SdkStorageDirs(String externalStoragePath,
                   boolean isHasRootColsedPermission,
                   String tag,
                   Context context) {
        externalStorage = isHasRootColsedPermission;
        basePath = externalStoragePath;
        sdkDir = basePath + File.separator + "BaiduMapSDKNew";
        cacheDir = sdkDir + File.separator + "cache";
        contextCacheDir = context.getCacheDir().getAbsolutePath();
        this.tag = tag;

    }

    public String getBasePath() {
        return basePath;
    }

    public String getSdkDir() {
        // Rebuilt from basePath on each call, giving the same text as sdkDir.
        return basePath + File.separator + "BaiduMapSDKNew";
    }

    public String getContextCacheDir() {
        return contextCacheDir;
    }

    public String getCacheDir() {
        return cacheDir;
    }

    @Override
    public boolean equals(Object o) {
        if (o != null && SdkStorageDirs.class.isInstance(o)) {
            SdkStorageDirs sdkStorageDirs = (SdkStorageDirs) o;
            // Compares only the root, so instances built by different constructors on the same
            // root are equal.
            return basePath.equals(sdkStorageDirs.basePath);
        }
        return false;

    }
}
