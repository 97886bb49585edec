// Stand-in for the Baidu SDK's marker overlay com.baidu.mapapi.map.v (outside code that no
// registry serves), written from the calls the com/baidu fragments make. It draws nothing: it
// keeps its position, its icons, and the properties the marker animators set on it (alpha,
// rotate, scale, scaleX, scaleY, position), and knows whether it was removed.
package com.baidu.mapapi.map;

import android.os.Bundle;

import java.util.ArrayList;

public class v extends x {
    public ArrayList<e> bVT;
    com.baidu.mapapi.model.b position;
    e icon;
    boolean perspective = true;
    int zIndex;
    int yOffset;
    boolean removed;
    private float alpha = 1f, rotate, scale = 1f, scaleX = 1f, scaleY = 1f;

    public com.baidu.mapapi.model.b Ki() {
        return position;
    }

    public void remove() {
        removed = true;
        if (bWy != null) bWy.b(this);
    }

    @Override
    public Bundle S(Bundle bundle) {
        super.S(bundle);
        com.baidu.mapapi.model.inner.a_2 point = com.baidu.mapapi.model.a_2.p(position);
        bundle.putDouble("location_x", point.LE());
        bundle.putDouble("location_y", point.LD());
        bundle.putInt("image_hashcode", icon == null ? 0 : icon.hashCode());
        bundle.putInt("perspective", perspective ? 1 : 0);
        bundle.putInt("zIndex", zIndex);
        bundle.putInt("y_offset", yOffset);
        return bundle;
    }

    public com.baidu.mapapi.model.b getPosition() {
        return position;
    }

    public void setPosition(com.baidu.mapapi.model.b position) {
        this.position = position;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public float getRotate() {
        return rotate;
    }

    public void setRotate(float rotate) {
        this.rotate = rotate;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getScaleX() {
        return scaleX;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }
}
