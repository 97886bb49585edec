/*
 * Holds string constants naming the four coordinate systems that callers can pass around.
 */
package com.baidu.mapsdkplatform.comapi.coord;

/**
 * 支持的坐标系
 */
public class CoordType {
    public static final String WGS84 = "wgs84";
    public static final String GCJ02 = "gcj02";
    public static final String BD09LL = "bd09ll";
    public static final String BD09MC = "bd09mc";
}
