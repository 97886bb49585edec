/*
 * Converts LatLng points between coordinate systems by passing latitude and longitude to native
 * JNITools routines and wrapping the returned pair in a new LatLng. Each method returns null for a
 * null input or for a null native result. It reads index 0 of the native array as latitude and
 * index 1 as longitude.
 */
package com.baidu.mapsdkplatform.comapi.storage;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapsdkplatform.comjni.tools.JNITools;

/**
 * 坐标系转换
 *
 */
public class CoordTransform {
    /**
     * 百度坐标系转国测局坐标系
     *
     * @param sourcePt 百度地图中的LatLng
     * @return 转换后的GCJLatLng
     */
    public static LatLng baiduToGcj(LatLng sourcePt) {
        if (sourcePt == null) {
            return null;
        }

        double[] old = JNITools.baiduToGcj(sourcePt.latitude, sourcePt.longitude);
        // A null native result becomes a null return, so callers must also null-check the
        // converted point.
        if (old == null) {
            return null;
        }
        return new LatLng(old[0], old[1]);
    }

    /**
     * 国测局坐标系转百度坐标系
     *
     * @param sourcePt 国测局地图中的LatLng
     * @return 转换后的百度地图LatLng
     */
    public static LatLng gcjToBaidu(LatLng sourcePt) {
        if (sourcePt == null) {
            return null;
        }
        double[] old = JNITools.gcjToBaidu(sourcePt.latitude, sourcePt.longitude);
        if (old == null) {
            return null;
        }
        return new LatLng(old[0], old[1]);
    }

    /**
     * WGS84坐标转百度坐标系
     *
     * @param sourcePt WGS84坐标系中的LatLng
     * @return 转换后的百度地图LatLng
     */
    public static LatLng wgsToBaidu(LatLng sourcePt) {
        if (sourcePt == null) {
            return null;
        }
        double[] old = JNITools.wgsToBaidu(sourcePt.latitude, sourcePt.longitude);
        if (old == null) {
            return null;
        }
        return new LatLng(old[0], old[1]);
    }
}
