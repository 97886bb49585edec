// Stand-in for the Baidu SDK type com.baidu.mapsdkplatform.comapi.storage.SystemInfo (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
package com.baidu.mapsdkplatform.comapi.storage;

public class SystemInfo {
    public static String sdkType;
    public static String getSdkVersion() {
        return null;
    }
}
