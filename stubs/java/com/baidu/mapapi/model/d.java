// Stand-in for the Baidu SDK type com.baidu.mapapi.model.d (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
package com.baidu.mapapi.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class d implements Parcelable {
    public void ad(Bundle bundle) {
    }
    public int describeContents() {
        return 0;
    }
    public void writeToParcel(Parcel dest, int flags) {
    }
}
