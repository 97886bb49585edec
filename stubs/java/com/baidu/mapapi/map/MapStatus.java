// Stand-in for the Baidu SDK type com.baidu.mapapi.map.MapStatus (outside code that no registry
// serves), written from the calls the com/baidu fragments make: the camera of a map (rotation,
// target, overlook, zoom), its engine-side form, and its parcel form.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.CoordinateConverter;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.inner.GeoPoint;

public class MapStatus implements Parcelable {
    public com.baidu.mapsdkplatform.comapi.map.MapStatus innerStatus;
    final float rotate;
    final LatLng target;
    final float overlook;
    final float zoom;
    final Point targetScreen;

    public MapStatus(float rotate, LatLng target, float overlook, float zoom, Point targetScreen, Object bound) {
        this.rotate = rotate;
        this.target = target;
        this.overlook = overlook;
        this.zoom = zoom;
        this.targetScreen = targetScreen;
        this.innerStatus = toInnerStatus();
    }

    /** The engine's form: the target as plane coordinates. */
    public com.baidu.mapsdkplatform.comapi.map.MapStatus toInnerStatus() {
        com.baidu.mapsdkplatform.comapi.map.MapStatus inner = new com.baidu.mapsdkplatform.comapi.map.MapStatus();
        GeoPoint center = CoordinateConverter.toGeoPoint(target);
        inner.centerX = center.getLongitude();
        inner.centerY = center.getLatitude();
        return inner;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(rotate);
        dest.writeDouble(target.latitude);
        dest.writeDouble(target.longitude);
        dest.writeFloat(overlook);
        dest.writeFloat(zoom);
        dest.writeParcelable(targetScreen, flags);
    }

    public static final Creator<MapStatus> CREATOR = new Creator<MapStatus>() {
        @Override
        public MapStatus createFromParcel(Parcel in) {
            return new MapStatus(in.readFloat(), new LatLng(in.readDouble(), in.readDouble()), in.readFloat(), in.readFloat(),
                    (Point) in.readParcelable(Point.class.getClassLoader()), null);
        }

        @Override
        public MapStatus[] newArray(int size) {
            return new MapStatus[size];
        }
    };
}
