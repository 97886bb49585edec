// Stand-in for the Baidu SDK type com.baidu.mapapi.map.MapStatus (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;
import com.baidu.mapapi.model.LatLng;

public class MapStatus implements Parcelable {
    public com.baidu.mapsdkplatform.comapi.map.MapStatus innerStatus;
    public MapStatus(float rotate, LatLng target, float overlook, float zoom, Point targetScreen, Object bound) {
    }
    public com.baidu.mapsdkplatform.comapi.map.MapStatus toInnerStatus() {
        return null;
    }
    public int describeContents() {
        return 0;
    }
    public void writeToParcel(Parcel dest, int flags) {
    }
}
