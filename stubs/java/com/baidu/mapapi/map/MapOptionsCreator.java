// Stand-in for the Baidu SDK type com.baidu.mapapi.map.MapOptionsCreator (outside code that no
// registry serves), written from the calls the com/baidu fragments make: rebuilds MapOptions from
// its parcel.
package com.baidu.mapapi.map;

import android.os.Parcel;
import android.os.Parcelable;

public class MapOptionsCreator implements Parcelable.Creator<MapOptions> {
    public MapOptions createFromParcel(Parcel in) {
        return new MapOptions(in);
    }

    public MapOptions[] newArray(int size) {
        return new MapOptions[size];
    }
}
