/*
 * Public-field holder for a shape: a type, minPoint and maxPoint, and rings as lists of Point.
 */
package com.baidu.mapapi.model.inner;

import java.util.ArrayList;

/**
 * 地理图形
 */
public class GeoShape {

    /**
     * 类型
     */
    public int type;

    public Point minPoint;

    public Point maxPoint;

    /**
     * 具体坐标[[Point]]
     */
    public ArrayList<ArrayList<Point>> rings;
}
