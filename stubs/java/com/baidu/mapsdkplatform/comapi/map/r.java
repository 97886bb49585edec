// Stand-in for the Baidu SDK type com.baidu.mapsdkplatform.comapi.map.r (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt). The map controller draws
// nothing; it keeps the map status, bounds, zoom range, overlays, location layer and compass point
// it is given and gives them back; ex turns the location layer on, as Nt reports.
package com.baidu.mapsdkplatform.comapi.map;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import com.baidu.mapapi.map.MapBaseIndoorMapInfo;
import java.util.ArrayList;
import java.util.List;

public class r {
    private d status = new d();
    private com.baidu.mapapi.model.c bounds;
    public float bEo = 21;
    public float bVp = 4;
    /** The overlays handed to the engine, as their bundles. */
    public final List<Bundle> overlays = new ArrayList<>();
    /** The location layer as last drawn: its JSON and icon styles. */
    public String location;
    public Bundle locationStyles;
    private Point compassPoint;
    private boolean locationEnabled;
    public void a(com.baidu.mapapi.map.as l) {
    }
    public void a(com.baidu.mapapi.map.at l) {
    }
    public void a(com.baidu.mapapi.map.au l) {
    }
    public void a(d status, int durationMs) {
        this.status = status;
    }
    public void a(int unknown, int smooth, int slow, int verySlow, boolean custom) {
    }
    public float b(int level, int y, int x, int windowW, int windowH, int tileBase) {
        return 0f;
    }
    public void c(d status) {
        this.status = status;
    }
    public boolean e(String floorId, String buildingId) {
        return false;
    }
    public void g(String json, Bundle styles) {
        location = json;
        locationStyles = styles;
    }
    public void g(com.baidu.mapapi.model.c bounds) {
        this.bounds = bounds;
    }
    public boolean j(Point compassPoint) {
        this.compassPoint = compassPoint;
        return compassPoint != null;
    }
    public void v(Bitmap compassIcon) {
    }
    public void y(List<Bundle> bundles) {
        overlays.addAll(bundles);
    }
    public void M(float maxZoom, float minZoom) {
        this.bEo = maxZoom;
        this.bVp = minZoom;
    }
    public boolean Q(Bundle tileOptions) {
        return tileOptions != null;
    }
    public void ag(Bundle overlay) {
        overlays.add(overlay);
    }
    public void cC(boolean b) {
    }
    public void cQ(boolean b) {
    }
    public void eB(boolean b) {
    }
    public void eD(boolean b) {
    }
    public void eE(boolean b) {
    }
    public void eK(boolean b) {
    }
    public void eL(boolean b) {
    }
    public void et(boolean b) {
    }
    public void eu(boolean b) {
    }
    public void ev(boolean b) {
    }
    public void ew(boolean b) {
    }
    public void ex(boolean b) {
        locationEnabled = b;
    }
    public void ey(boolean b) {
    }
    public void ez(boolean b) {
    }
    public void EP() {
    }
    public void EZ() {
    }
    public void GQ() {
        overlays.clear();
    }
    public void Nq() {
    }
    public void Nu() {
    }
    public boolean GN() {
        return false;
    }
    public boolean GY() {
        return false;
    }
    public boolean Gx() {
        return false;
    }
    public boolean HG() {
        return false;
    }
    public boolean Hs() {
        return false;
    }
    public boolean Hy() {
        return false;
    }
    public boolean Hz() {
        return false;
    }
    public boolean ND() {
        return false;
    }
    public boolean NE() {
        return false;
    }
    public boolean Ns() {
        return false;
    }
    public boolean Nt() {
        return locationEnabled;
    }
    public String Ho() {
        return compassPoint == null ? null : "{\"x\":" + compassPoint.x + ",\"y\":" + compassPoint.y + "}";
    }
    public d NF() {
        return status;
    }
    public com.baidu.mapapi.model.c NG() {
        return bounds;
    }
    public float[] NP() {
        return null;
    }
    public float[] NQ() {
        return null;
    }
    public MapBaseIndoorMapInfo Nr() {
        return null;
    }
}
