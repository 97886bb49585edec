package com.baidu.mapapi.navi;

import com.baidu.mapapi.model.LatLng;

/**
 * Setters return this so calls can be chained; all fields start null and nothing checks them.
 */
public class NaviRouteParams {

    String startName;
    String endName;

    LatLng endPoint;
    LatLng startPoint;

    /**
     * 获得终点坐标
     *
     * @return 终点坐标
     */
    public LatLng getEndPoint() {
        return endPoint;
    }

    /**
     * 获得起点坐标
     *
     * @return 起点坐标
     */
    public LatLng getStartPoint() {
        return startPoint;
    }

    /**
     * 获得起点名称
     *
     * @return 起点名称
     */
    public String getStartName() {
        return startName;
    }

    /**
     * 获得终点名称
     *
     * @return 终点名称
     */
    public String getEndName() {
        return endName;
    }

    /**
     * 设置起点名称
     *
     * @param name 起点名称
     */
    public NaviRouteParams setStartName(String name) {
        this.startName = name;
        return this;
    }

    /**
     * 设置终点名称
     *
     * @param name 终点名称
     */
    public NaviRouteParams setEndName(String name) {
        this.endName = name;
        return this;
    }

    /**
     * 设置终点位置
     *
     * @param point 终点位置
     */
    public NaviRouteParams setEndPoint(LatLng point) {
        this.endPoint = point;
        return this;
    }

    /**
     * 设置起点位置
     *
     * @param point 起点位置
     */
    public NaviRouteParams setStartPoint(LatLng point) {
        this.startPoint = point;
        return this;
    }
}
