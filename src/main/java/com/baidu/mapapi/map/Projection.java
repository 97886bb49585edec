/*
 * Converts between geographic coordinates, screen points and distances on a map. Screen
 * conversions and meter scaling use the MapEngine given at construction, while geoToPixel and
 * geoToNormalized compute only from the MapStatus passed in. Methods taking object arguments
 * return null for null input rather than throwing.
 */
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.graphics.PointF;
import com.baidu.mapapi.model.CoordinateConverter;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.inner.GeoPoint;
import com.baidu.mapsdkplatform.comapi.map.MapEngine;

public final class Projection {

	private MapEngine mapController;

	Projection(MapEngine mapEngine) {
		this.mapController = mapEngine;
	}
    /**
     * 将地理坐标转换为相对地图中心的偏移坐标
     * @param location 待转化的地理坐标
     * @param ms MapStatus
     * @return 相对地图中心的偏移坐标
     */
	public PointF geoToPixel(LatLng location, MapStatus ms) {
		if (location == null || ms == null) {
			return null;
		}

		GeoPoint point = CoordinateConverter.toGeoPoint(location);
		com.baidu.mapsdkplatform.comapi.map.MapStatus _ms = ms.innerStatus;
		double x1 = _ms.centerX;
		double y1 = _ms.centerY;
		// The offset stays in the converted GeoPoint units with no scaling: a longitude value of
		// 100 against a centerX of 90 gives x = 10.
		double x = point.getLongitude() - x1;
		double y = point.getLatitude() - y1;

		PointF pixel = new PointF((float) x, (float) y);
		return pixel;
	}
    /**
     * 将地理坐标转换为矩阵坐标
     * @param location 待转换的地理坐标
     * @param ms MapStatus
     * @return 矩阵坐标
     */
	public PointF geoToNormalized(LatLng location, MapStatus ms) {
		if (location == null || ms == null) {
			return null;
		}

		GeoPoint point = CoordinateConverter.toGeoPoint(location);
		com.baidu.mapsdkplatform.comapi.map.MapStatus.MapBounds bounds = ms.innerStatus.bounds;
		double rawWidth = Math.abs(bounds.right - bounds.left);
		double rawHeight = Math.abs(bounds.top - bounds.bottom);

		// Maps the status bounds linearly onto -1..1: with left 0 and right 200, a longitude of
		// 150 gives 150*2/200-1 = 0.5, and points outside the bounds fall outside that range.
		double x = ((point.getLongitude() - bounds.left) * 2 / rawWidth) - 1;
		double y = ((point.getLatitude() - bounds.bottom) * 2 / rawHeight) - 1;
		
		PointF normal = new PointF((float) x, (float) y);
		return normal;
	}
    /**
     * 屏幕距离转地理距离
     * @param pixel 屏幕距离
     * @return 地理距离
     */
	public float toMeters(float pixel) {
		// Zero or negative distances return 0 without consulting the engine.
		if (pixel <= 0) {
			return 0;
		}
		// Dividing by the engine's pixels-per-meter converts screen length to meters, so the
		// result depends on the engine's scale at call time.
		float meter = (float) (pixel / mapController.getPixelsPerMeter());
		return meter;
	}
    /**
     * 将屏幕坐标转换为地理坐标
     * @param point 待转换的屏幕坐标
     * @return 地理坐标
     */
	public LatLng screenToGeo(Point point) {
		LatLng ll = null;
		if (point == null || this.mapController == null) {
			return ll;
		}
		GeoPoint gp = this.mapController.fromScreenPoint(point.x, point.y);
		ll = CoordinateConverter.toLatLng(gp);
		return ll;
	}
    /**
     * 将地理坐标转换为屏幕坐标
     * @param  location 待转换的地理坐标
     * @return 屏幕坐标
     */
	public Point geoToScreen(LatLng location) {
		Point p = null;
		if (location == null || this.mapController == null) {
			return p;
		}
		GeoPoint gp = CoordinateConverter.toGeoPoint(location);
		p = this.mapController.toScreenPoint(gp);
		return p;
	}
}
