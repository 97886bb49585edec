// Stand-in for the Baidu SDK type com.baidu.location.indoor.mapversion.SensorDataProcessor (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
package com.baidu.location.indoor.mapversion;

public class SensorDataProcessor {
    public static boolean isEnabled() {
        return false;
    }
    public static void addSensorData(int type, float[] values, long timestamp) {
    }
    public static double[] getOrientation() {
        return null;
    }
    public static void stop() {
    }
}
