// Stand-in for the Baidu SDK's marker overlay com.baidu.mapapi.map.v (outside code that no
// registry serves), written from the calls the com/baidu fragments make. It draws nothing: it
// keeps its position, its icons, and the properties the marker animators set on it (alpha,
// rotate, scale, scaleX, scaleY), and knows whether it was removed.
package com.baidu.mapapi.map;

import java.util.ArrayList;

public class v extends x {
    public ArrayList<e> bVT;
    com.baidu.mapapi.model.b position;
    boolean removed;
    private float alpha = 1f, rotate, scale = 1f, scaleX = 1f, scaleY = 1f;

    public com.baidu.mapapi.model.b Ki() {
        return position;
    }

    public void remove() {
        removed = true;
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
