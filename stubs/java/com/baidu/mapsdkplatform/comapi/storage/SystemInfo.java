// Stand-in for the map SDK's system info (outside code that no registry serves), written from the
// calls the com/baidu fragments make: the SDK type and version this stand-in reports.
package com.baidu.mapsdkplatform.comapi.storage;

public class SystemInfo {
    public static String sdkType = "0";

    public static String getSdkVersion() {
        return "stand-in";
    }
}
