/*
 * A thin static facade that returns the SDK version and type held by SystemInfo.
 */
package com.baidu.mapsdkplatform.comapi.storage;

public class SdkInfo {
    public static String getSdkVersion() {
        return SystemInfo.getSdkVersion();
    }

    public static String getSdkType() {
        return SystemInfo.sdkType;
    }
}
