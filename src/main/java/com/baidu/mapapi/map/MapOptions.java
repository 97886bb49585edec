/*
 * Builder-style options for creating a map, holding the initial map status, map type, gesture and
 * control toggles and control positions. Setters change fields and return this so calls can be
 * chained. buildInternalOptions turns the settings into an InnerMapOptions for the platform layer.
 * Parcelable support writes and reads the fields in one fixed order, which the parcel constructor
 * must keep in step with writeToParcel.
 */
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapsdkplatform.comapi.map.InnerMapOptions;

public final class MapOptions implements Parcelable {
    boolean zoomGesturesEnabled;
    boolean overlookEnabled;
    boolean rotateGesturesEnabled;
    boolean scaleControlEnabled;
    boolean compassEnabled;
    int mapType;
    /**
     * Default camera status, used until a non-null status is passed to setMapStatus; the
     * arguments' meaning is defined by the MapStatus constructor.
     */
    MapStatus mapStatus = new MapStatus(0.0f, new LatLng(39.914935d, 116.403119d), 0.0f, 12.0f, null, null);
    boolean logoEnabled;
    boolean overlookGesturesEnabled;
    Point zoomControlsPosition;
    Point compassPosition;
    LogoPosition logoPosition;
    /**
     * Used by Android to rebuild instances from a Parcel, for example when options are passed
     * through a Bundle.
     */
    public static final Parcelable.Creator<MapOptions> CREATOR = new MapOptionsCreator();

    /**
     * Every toggle starts enabled and mapType starts at 1; the logo, compass and zoom control
     * positions stay null until set.
     */
    public MapOptions() {
        this.compassEnabled = true;
        this.mapType = 1;
        this.scaleControlEnabled = true;
        this.zoomGesturesEnabled = true;
        this.rotateGesturesEnabled = true;
        this.overlookGesturesEnabled = true;
        this.overlookEnabled = true;
        this.logoEnabled = true;
    }

    /**
     * The defaults are set first and then overwritten by the parcel values, which must be read in
     * exactly the order writeToParcel wrote them, or every later field would be misread.
     */
    protected MapOptions(Parcel in) {
        this.compassEnabled = true;
        this.mapType = 1;
        this.scaleControlEnabled = true;
        this.zoomGesturesEnabled = true;
        this.rotateGesturesEnabled = true;
        this.overlookGesturesEnabled = true;
        this.overlookEnabled = true;
        this.logoEnabled = true;
        this.mapStatus = (MapStatus) in.readParcelable(MapStatus.class.getClassLoader());
        this.compassEnabled = in.readByte() != 0;
        this.mapType = in.readInt();
        this.scaleControlEnabled = in.readByte() != 0;
        this.zoomGesturesEnabled = in.readByte() != 0;
        this.rotateGesturesEnabled = in.readByte() != 0;
        this.overlookGesturesEnabled = in.readByte() != 0;
        this.overlookEnabled = in.readByte() != 0;
        this.logoEnabled = in.readByte() != 0;
        this.compassPosition = (Point) in.readParcelable(Point.class.getClassLoader());
        this.zoomControlsPosition = (Point) in.readParcelable(Point.class.getClassLoader());
    }

    /**
     * Passes only the converted map status, the map type and five flags (compass, scale control,
     * zoom, rotate and overlook gestures); overlookEnabled, logoEnabled and the position fields
     * are not copied into the result.
     */
    InnerMapOptions buildInternalOptions() {
        return new InnerMapOptions().setMapStatus(this.mapStatus.toInnerStatus()).setCompassEnabled(this.compassEnabled).setMapType(this.mapType).setScaleControlEnabled(this.scaleControlEnabled).setZoomGesturesEnabled(this.zoomGesturesEnabled).setRotateGesturesEnabled(this.rotateGesturesEnabled).setOverlookGesturesEnabled(this.overlookGesturesEnabled);
    }

    /**
     * All setters store the value unchecked and return this, so options can be chained, as in new
     * MapOptions().setMapType(2).setCompassEnabled(false).
     */
    public MapOptions setLogoPosition(LogoPosition logoPosition) {
        this.logoPosition = logoPosition;
        return this;
    }

    public MapOptions setCompassPosition(Point point) {
        this.compassPosition = point;
        return this;
    }

    public MapOptions setZoomControlsPosition(Point point) {
        this.zoomControlsPosition = point;
        return this;
    }

    public MapOptions setCompassEnabled(boolean compassEnabled) {
        this.compassEnabled = compassEnabled;
        return this;
    }

    public MapOptions setScaleControlEnabled(boolean scaleControlEnabled) {
        this.scaleControlEnabled = scaleControlEnabled;
        return this;
    }

    public MapOptions setZoomGesturesEnabled(boolean zoomGesturesEnabled) {
        this.zoomGesturesEnabled = zoomGesturesEnabled;
        return this;
    }

    public MapOptions setRotateGesturesEnabled(boolean rotateGesturesEnabled) {
        this.rotateGesturesEnabled = rotateGesturesEnabled;
        return this;
    }

    public MapOptions setOverlookEnabled(boolean overlookEnabled) {
        this.overlookEnabled = overlookEnabled;
        return this;
    }

    public MapOptions setOverlookGesturesEnabled(boolean overlookGesturesEnabled) {
        this.overlookGesturesEnabled = overlookGesturesEnabled;
        return this;
    }

    public MapOptions setLogoEnabled(boolean logoEnabled) {
        this.logoEnabled = logoEnabled;
        return this;
    }

    /**
     * A null argument is ignored, so mapStatus never becomes null through this setter;
     * buildInternalOptions and writeToParcel dereference or write it without a check.
     */
    public MapOptions setMapStatus(MapStatus mapStatus) {
        if (mapStatus != null) {
            this.mapStatus = mapStatus;
        }
        return this;
    }

    /**
     * The value is stored without a range check and reaches InnerMapOptions as given.
     */
    public MapOptions setMapType(int mapType) {
        this.mapType = mapType;
        return this;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are written as single bytes (1 or 0) because Parcel has no boolean write; the
        // parcel constructor turns any nonzero byte back into true.
        dest.writeParcelable(this.mapStatus, flags);
        dest.writeByte((byte) (this.compassEnabled ? 1 : 0));
        dest.writeInt(this.mapType);
        dest.writeByte((byte) (this.scaleControlEnabled ? 1 : 0));
        dest.writeByte((byte) (this.zoomGesturesEnabled ? 1 : 0));
        dest.writeByte((byte) (this.rotateGesturesEnabled ? 1 : 0));
        dest.writeByte((byte) (this.overlookGesturesEnabled ? 1 : 0));
        dest.writeByte((byte) (this.overlookEnabled ? 1 : 0));
        dest.writeByte((byte) (this.logoEnabled ? 1 : 0));
        // Positions may be null; writeParcelable records the null, and readParcelable then returns
        // null for it.
        dest.writeParcelable(this.compassPosition, flags);
        dest.writeParcelable(this.zoomControlsPosition, flags);
    }
}
