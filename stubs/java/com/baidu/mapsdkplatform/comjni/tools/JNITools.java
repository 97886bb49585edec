// Stand-in for the Baidu SDK type com.baidu.mapsdkplatform.comjni.tools.JNITools (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
package com.baidu.mapsdkplatform.comjni.tools;

public class JNITools {
    public static double[] baiduToGcj(double lat, double lng) {
        return null;
    }
    public static double[] gcjToBaidu(double lat, double lng) {
        return null;
    }
    public static double[] wgsToBaidu(double lat, double lng) {
        return null;
    }
}
