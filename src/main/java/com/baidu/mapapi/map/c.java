/*
 * Wraps a map engine obtained from either a texture-backed or a GL-backed surface and exposes
 * camera, overlay, popup, location, padding, snapshot and listener operations on it. Each
 * constructor records the surface kind in bUc and fetches the engine into bTu before init runs.
 * Many methods then null-check bTu and, where child views are involved, switch on bUc. Overlays
 * built from option objects are serialised into Bundles and handed to the engine, while local
 * lists keep every overlay and marker for bounds lookups and clear(). Camera changes merge an
 * update with the engine's current status and are applied at once or animated.
 */
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.microedition.khronos.opengles.GL10;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class c {

    private static final String TAG = c.class.getSimpleName();

    /**
     * Map type codes that jn switches on and that JD returns.
     */
    public final static int bTn = 1;

    public final static int bTo = 2;

    public final static int bTp = 3;

    /**
     * Set only by the texture constructor; glMapSurface is set only by the GL constructor, so
     * exactly one of the two is non-null.
     */
    private com.baidu.mapsdkplatform.comapi.map.e textureMapSurface;

    /**
     * Parents for popup views: bUa is used when bUc is TextureView and bTZ when it is
     * GLSurfaceView.
     */
    MapView bTZ;
    TextureMapView bUa;
    WearMapView bUb;

    /**
     * Engine taken from the surface at construction; many methods return a default value or do
     * nothing when it is null.
     */
    com.baidu.mapsdkplatform.comapi.map.r bTu;

    /**
     * Chooses which surface and which host view the switch statements use.
     */
    com.baidu.mapsdkplatform.comapi.map.aa bUc;

    ad bTr;

    g bTE;

    e bTD;

    b bTC;

    n bTO;

    c_2 bTF;

    f bTG;

    d bTM;

    a_2 bTN;

    /**
     * Holds the callback of the most recent snapshot request; a new request replaces it.
     */
    o bTL;

    /**
     * Assigned as bWy on every overlay and popup marker created by this class.
     */
    private x.a_2 bTz;

    l bTK;

    p bTT;

    /**
     * Current draw tool, read and replaced only while holding bTR.
     */
    com.baidu.mapapi.map.o bTQ;

    /**
     * Current draw task; cleared under bTS by a(ak).
     */
    ak bTP;


    /**
     * View shown for the current popup, or null when the popup is icon-only or none is shown.
     */
    View bTV;

    /**
     * bTw receives every overlay and the popup marker; bTx only markers whose bVT list is
     * non-empty; bTy every marker from option objects.
     */
    List<x> bTw;

    List<v> bTx, bTy;

    /**
     * Copy-on-write lists, so iterating them while listeners are added or removed does not throw.
     */
    CopyOnWriteArrayList<j> bTH = new CopyOnWriteArrayList<>();

    CopyOnWriteArrayList<m> bTI = new CopyOnWriteArrayList<>();

    /**
     * bTU is the marker that represents the current popup and is removed by JS.
     */
    v bTU, bTW;

    /**
     * bTR guards bTQ in both draw-tool methods; bTS guards the clearing of bTP.
     */
    Lock bTR = new ReentrantLock(), bTS = new ReentrantLock();
    private com.baidu.mapsdkplatform.comapi.map.v glMapSurface;
    private w myLocationData;
    /**
     * Last value passed to cZ while an engine existed; jn reapplies it when switching to type bTn.
     */
    private boolean bUd;
    private MyLocationConfiguration myLocationConfiguration;
    /**
     * Shared by every instance because it is static; a(t, int) sets bit 0x100 in it.
     */
    public static int bTq;
    /**
     * Remembered toggles, read from the engine in init and updated by db and dc, so jn can restore
     * them after type bTp turned them off.
     */
    private boolean bBZ, bDf;

    private an bTs;

    /**
     * Compass position without padding; setPadding and x scale from this value rather than from
     * the engine's current position.
     */
    private Point compassPosition;

    k bTJ;

    i bTB;

    h bTA;

    /**
     * When false, a(t, int) applies the status at once and ignores the duration.
     */
    boolean bKb;

    c(com.baidu.mapsdkplatform.comapi.map.e mapView) {
        textureMapSurface = mapView;
        bUc = com.baidu.mapsdkplatform.comapi.map.aa.TextureView;
        bTu = textureMapSurface.No();
        init();
    }

    c(com.baidu.mapsdkplatform.comapi.map.v mapView) {
        glMapSurface = mapView;
        bUc = com.baidu.mapsdkplatform.comapi.map.aa.GLSurfaceView;
        bTu = glMapSurface.NU();
        init();
    }

    /**
     * Creates the overlay lists before anything can add to them, then registers three objects
     * built from this instance with the engine. The default compass position is 40 scaled by
     * d.Jc() on both axes, so a factor of 2 gives (80, 80).
     */
    private void init() {
        bTw = new CopyOnWriteArrayList<>();
        bTx = new CopyOnWriteArrayList<>();
        bTy = new CopyOnWriteArrayList<>();
        compassPosition = new Point((int) (40 * com.baidu.mapapi.common.d.Jc()),
                (int)(40 * com.baidu.mapapi.common.d.Jc()));
        bTs = new an(bTu);
        bTz = new ar(this);
        bTu.a(new as(this));
        bTu.a(new at(this));
        bTu.a(new au(this));
        bBZ = bTu.ND();
        bDf = bTu.NE();
    }

    /**
     * Gates location drawing: the private location method does nothing while this returns false.
     */
    public final boolean JK() {
        return bTu == null ? false : bTu.Nt();
    }

    /**
     * Removes the current popup: its view is detached from the host chosen by bUc, and then its
     * marker bTU is removed and cleared. With no popup, bTT is null and nothing happens.
     */
    public void JS() {
        if (null == bTT) {
            return;
        }
        if (null != bTT.bUP) {
            switch (bUc) {
                case TextureView:
                    if (bUa != null) {
                        bUa.removeView(bTV);
                    }
                    break;
                case GLSurfaceView:
                    if (glMapSurface != null) {
                        bTZ.removeView(bTV);
                    }
                    break;
            }
            bTV = null;
        }
        bTT = null;
        bTU.remove();
        bTU = null;
    }

    public MapBaseIndoorMapInfo JT() {
        return bTu.Nr();
    }

    public boolean JU() {
        return bTu.Ns();
    }

    public void JV() {
        bTu.EZ();
    }

    public void JW() {
        bTu.EP();
    }

    /**
     * Attaches a draw tool. The call is ignored for null and when the tool is already current. Any
     * previous tool is detached with EY, EZ, a null back-reference and engine Nq before the new
     * one gets this instance as bUI and eE(true) is sent.
     */
    public void a(com.baidu.mapapi.map.o drawTool) {
        if (drawTool == null) {
            return;
        }
        bTR.lock();
        try {
            if (drawTool == bTQ) {
                return;
            }
            if (bTQ != null) {
                bTQ.EY();
                bTQ.EZ();
                bTQ.bUI = null;
                bTu.Nq();
            }
            bTQ = drawTool;
            bTQ.bUI = this;
            bTu.eE(true);
        } finally {
            bTR.unlock();
        }
    }

    /**
     * Detaches the given draw tool only if it is the current one, then sends eE(false); passing
     * any other tool leaves bTQ untouched.
     */
    void b(com.baidu.mapapi.map.o drawTool) {
        bTR.lock();
        try {
            if (bTQ != null && bTu != null && drawTool == bTQ) {
                bTQ.EY();
                bTQ.EZ();
                bTQ.bUI = null;
                bTu.Nq();
                bTQ = null;
                bTu.eE(false);
            }
        } finally {
            bTR.unlock();
        }
    }

    public float[] JX() {
        return bTu == null ? null : bTu.NP();
    }

    public float[] JY() {
        return bTu == null ? null : bTu.NQ();
    }

    /**
     * Forwards the tile arguments to the engine unchanged and returns 0 without an engine.
     */
    public float a(int level, int y, int x, int windowW, int windowH, int tileBase) {
        return bTu == null ? 0 : bTu.b(level, y, x, windowW, windowH, tileBase);
    }

    /**
     * Any previous draw task is detached before the engine is asked whether builder.KU() is
     * accepted. A rejection, or a missing engine, returns null after that detach.
     */
    public ak a(al builder) {
        if (builder == null) {
            return null;
        }
        if (bTP != null) {
            bTP.EY();
            bTP.bUI = null;
        }
        if (this.bTu == null || !this.bTu.Q(builder.KU())) {
            return null;
        }
        bTP = builder.C(this);
        return bTP;
    }

    /**
     * Shows a popup, either backed by a view (bUP) or by an icon (bUO), as a marker that the
     * engine draws.
     */
    public void a(p popupInfo) {
        if (null == popupInfo) {
            return;
        }
        // Clears the previous popup first, so at most one popup view and popup marker exist at a
        // time.
        JS();
        if (null != popupInfo.bUP) {
            bTV = popupInfo.bUP;
            bTV.destroyDrawingCache();
            MapViewLayoutParams viewLayoutParams = new MapViewLayoutParams.a_2()
                    .a(MapViewLayoutParams.ELayoutMode.mapMode)
                    .l(popupInfo.bSU)
                    .jE(popupInfo.e)
                    .KG();
            switch (bUc) {
                case TextureView:
                    if (bUa != null) {
                        bUa.addView(bTV, viewLayoutParams);
                    }
                    break;
                case GLSurfaceView:
                    if (glMapSurface != null) {
                        bTZ.addView(bTV, viewLayoutParams);
                    }
                    break;
            }
        }
        this.bTT = popupInfo;
        com.baidu.mapapi.map.e iconItem;
        if (null != popupInfo.bUP) {
            if (popupInfo.bCw) {
                // A non-positive bzo is replaced by d.Jb() and written back into popupInfo, so
                // later uses see the defaulted value.
                if (popupInfo.bzo <= 0) {
                    popupInfo.bzo = com.baidu.mapapi.common.d.Jb();
                }
                iconItem = com.baidu.mapapi.map.f.ac(popupInfo.bUP, popupInfo.bzo);
            } else {
                iconItem = com.baidu.mapapi.map.f.dY(popupInfo.bUP);
            }
        } else {
            iconItem = popupInfo.bUO;
        }
        // The popup marker is created with dv(false), positioned at bSU and given
        // Integer.MAX_VALUE through jK.
        x itemData = new MarkerOptions()
                .dv(false)
                .d(iconItem)
                .m(popupInfo.bSU)
                .jK(Integer.MAX_VALUE)
                .jJ(popupInfo.e).Jy();
        itemData.bWy = bTz;
        itemData.bWw = com.baidu.mapsdkplatform.comapi.map.h.popup;
        Bundle popRender = new Bundle();
        itemData.S(popRender);
        // Tells the engine whether the marker mirrors a live view (1) or a plain icon (0).
        popRender.putInt("draw_with_view", null != popupInfo.bUP ? 1 : 0);
        if (bTu != null) {
            bTu.ag(popRender);
        }
        bTw.add(itemData);
        // The popup marker goes into bTw but not bTy, so a(bounds) never returns it.
        bTU = (v) itemData;
    }

    /**
     * Builds one overlay, tracks it locally, serialises it with S and passes the bundle to the
     * engine. Returns null only for null options.
     */
    public final x a(y option) {
        if (option == null) {
            return null;
        }
        x overlay = option.Jy();
        overlay.bWy = bTz;
        if (overlay instanceof v) {
            v marker = (v) overlay;
            // Markers with a non-empty bVT list are also kept in bTx, and the engine is told
            // cQ(true).
            if (null != marker.bVT && marker.bVT.size() != 0) {
                bTx.add(marker);
                if (bTu != null) {
                    bTu.cQ(true);
                }
            }
            bTy.add(marker);
        }
        Bundle bundle = new Bundle();
        overlay.S(bundle);
        if (bTu != null) {
            bTu.ag(bundle);
        }
        bTw.add(overlay);
        return overlay;
    }

    /**
     * Batch form of a(y). Null options are skipped, and the returned list holds only the created
     * overlays, in input order.
     */
    public final List<x> B(List<y> options) {
        if (options == null) {
            return null;
        }
        List<x> result = new ArrayList<>();
        // Sized by options.size(), including null entries; slots left null by skipped options are
        // filtered out when batching.
        Bundle[] markerRender = new Bundle[options.size()];
        x overlay;
        Bundle bundle;
        int i = 0;
        for (y option : options) {
            if (option == null) {
                continue;
            }
            bundle = new Bundle();
            overlay = option.Jy();
            overlay.bWy = bTz;
            if (overlay instanceof v) {
                v marker = (v) overlay;
                if (null != marker.bVT && marker.bVT.size() != 0) {
                    bTx.add(marker);
                    if (bTu != null) {
                        bTu.cQ(true);
                    }
                }
                bTy.add(marker);
            }
            bTw.add(overlay);
            result.add(overlay);
            overlay.S(bundle);
            markerRender[i] = bundle;
            i++;
        }
        // hand the bundles to the engine in batches of 400
        int max = markerRender.length / 400;
        List<Bundle> bundles;
        // With 850 bundles, max is 2 and the loop sends 400, 400 and 50. With exactly 800, a third
        // batch is built that holds no bundles.
        for (i = 0; i < max + 1; i++) {
            bundles = new ArrayList<>();
            for (int j = 0; j < 400; j++) {
                int index = i * 400 + j;
                if (index >= markerRender.length) {
                    break;
                }
                if (markerRender[index] != null) {
                    bundles.add(markerRender[index]);
                }
            }
            if (bTu != null) {
                bTu.y(bundles);
            }
        }
        return result;
    }

    /**
     * Returns null when there is no engine or no tracked markers; otherwise returns the markers in
     * bTy whose Ki() lies inside bounds.
     */
    public List<v> a(com.baidu.mapapi.model.c bounds) {
        if (JB() == null) {
            return null;
        }
        List<v> result = new ArrayList<>();
        if (bTy.size() == 0) {
            return null;
        }
        for (v marker : bTy) {
            if (bounds.r(marker.Ki())) {
                result.add(marker);
            }
        }
        return result;
    }

    /**
     * Animated camera move. Null updates and non-positive durations are ignored.
     */
    public final void a(t update, int during) {
        if (null != update && during > 0) {
            com.baidu.mapsdkplatform.comapi.map.d newStatus = c(update);
            if (bTu == null) {
                return;
            }
            bTq |= 0x100;
            if (!bKb) {
                bTu.c(newStatus);
            } else {
                bTu.a(newStatus, during);
            }
        }
    }
    /**
     * Applies the camera update at once and then reports the resulting status to bTA.c. The
     * animated path does not make this notification.
     */
    public final void a(t update) {
        if (null == update) {
            return;
        }
        com.baidu.mapsdkplatform.comapi.map.d status = c(update);
        if (bTu == null) {
            return;
        }
        bTu.c(status);
        if (null != bTA) {
            bTA.c(JB());
        }
    }
    /**
     * Animates over a fixed 300 ms, subject to bKb.
     */
    public final void b(t update) {
        a(update, 300);
    }

    /**
     * Reads the engine's current status, asks the update for a target status given the engine and
     * JB(), and merges that target into the current status with s.b. Returns null without an
     * engine or when the update yields no status.
     */
    private com.baidu.mapsdkplatform.comapi.map.d c(t update) {
        if (bTu == null) {
            return null;
        }
        com.baidu.mapsdkplatform.comapi.map.d cur = bTu.NF();
        s status = update.a(bTu, JB());
        if(status == null) {
            return null;
        }
        return status.b(cur);
    }

    /**
     * Stores the location and creates a default NORMAL configuration on first use, so a location
     * can be drawn before any configuration is set.
     */
    public final void a(w location) {
        myLocationData = location;
        if (myLocationConfiguration == null) {
            myLocationConfiguration = new MyLocationConfiguration(
                    MyLocationConfiguration.LocationMode.NORMAL, false, null);
        }
        a(myLocationData, myLocationConfiguration);
    }

    /**
     * Draws the location marker through a JSON description and an optional icon bundle, then may
     * move the camera depending on the mode.
     */
    private final void a(w location, MyLocationConfiguration config) {
        if (null == location || null == config || !JK()) {
            return;
        }
        JSONObject json = new JSONObject();
        JSONArray array = new JSONArray();
        JSONObject locationOverlay = new JSONObject();
        JSONObject wheelOverlay = new JSONObject();
        com.baidu.mapapi.model.b latLng = new com.baidu.mapapi.model.b(location.bWq, location.bWr);
        float y, dis = location.bWt;
        com.baidu.mapapi.model.inner.a_2 point = com.baidu.mapapi.model.a_2.p(latLng);
        try {
            json.put("type", 0);
            locationOverlay.put("ptx", point.LE());
            locationOverlay.put("pty", point.LD());
            // The accuracy bWu is truncated to int before conversion into a map radius at this
            // latitude and longitude.
            locationOverlay.put("radius", (float) com.baidu.mapapi.model.a_2.a(latLng, (int) location.bWu));
            if (config.bWi) {
                // keep the direction within [-180, 180]
                y = dis % 360;
                // For example, 540 % 360 gives 180, which stays; 200 becomes -160; in Java -200 %
                // 360 is -200, which becomes 160.
                if (y > 180) {
                    y -= 360;
                } else if (y < -180) {
                    y = 360 + y;
                }
            } else {
                // Sent as the direction when config.bWi is false.
                y = -1001;
            }
            locationOverlay.put("direction", y);
            locationOverlay.put("iconarrownor", "NormalLocArrow");
            locationOverlay.put("iconarrownorid", 28);
            locationOverlay.put("iconarrowfoc", "FocusLocArrow");
            locationOverlay.put("iconarrowfocid", 29);
            locationOverlay.put("lineid", config.bWl);
            locationOverlay.put("areaid", config.bWk);
            array.put(locationOverlay);
            json.put("data", array);
            // COMPASS mode adds a second entry centred on the same point with radius and direction
            // 0.
            if (MyLocationConfiguration.LocationMode.COMPASS == config.bWh) {
                wheelOverlay.put("ptx", point.LE());
                wheelOverlay.put("pty", point.LD());
                wheelOverlay.put("radius", 0);
                wheelOverlay.put("direction", 0);
                wheelOverlay.put("iconarrownor", "direction_wheel");
                wheelOverlay.put("iconarrownorid", 54);
                wheelOverlay.put("iconarrowfoc", "direction_wheel");
                wheelOverlay.put("iconarrowfocid", 54);
                array.put(wheelOverlay);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Bundle styles = null;
        // Without a custom icon, styles stays null and only the JSON is passed to the engine.
        if (null != config.bWj) {
            List<com.baidu.mapapi.map.e> iconItems = new ArrayList<>();
            iconItems.add(config.bWj);
            styles = new Bundle();
            ArrayList<com.baidu.mapapi.model.d> iconsProvider =
                    new ArrayList<>();
            Bundle data;
            Bitmap bmp;
            ByteBuffer byteBuffer;
            for (com.baidu.mapapi.map.e item : iconItems) {
                com.baidu.mapapi.model.d icon =
                        new com.baidu.mapapi.model.d();
                data = new Bundle();
                bmp = item.bUm;
                // Sized at four bytes per pixel; a 32x32 bitmap gives 4096 bytes.
                byteBuffer = ByteBuffer.allocate(bmp.getWidth() * bmp.getHeight() * 4);
                bmp.copyPixelsToBuffer(byteBuffer);
                data.putByteArray("imgdata", byteBuffer.array());
                // The icon's hash code serves as its index in the bundle.
                data.putInt("imgindex", item.hashCode());
                data.putInt("imgH", bmp.getHeight());
                data.putInt("imgW", bmp.getWidth());
                icon.ad(data);
                iconsProvider.add(icon);
            }
            if (iconsProvider.size() > 0) {
                com.baidu.mapapi.model.d[] iconsInfo =
                        new com.baidu.mapapi.model.d[iconsProvider.size()];
                for (int i = 0; i < iconsProvider.size(); i++) {
                    iconsInfo[i] = iconsProvider.get(i);
                }
                styles.putParcelableArray("icondata", iconsInfo);
            }
        }
        if (bTu != null) {
            bTu.g(json.toString(), styles);
        }
        s.a_2 builder;
        // COMPASS sets aN to the reported bWt and aO to -45. FOLLOWING keeps the current bVh and
        // bVj. Both keep the current bVl and bVk and recentre on the location.
        switch (config.bWh) {
            case COMPASS:
                builder = new s.a_2()
                        .aN(location.bWt)
                        .aO(-45)
                        .j(new com.baidu.mapapi.model.b(location.bWq, location.bWr))
                        .e(JB().bVl)
                        .aP(JB().bVk);
                break;
            case FOLLOWING:
                builder = new s.a_2()
                        .j(new com.baidu.mapapi.model.b(location.bWq, location.bWr))
                        .aP(JB().bVk)
                        .aN(JB().bVh)
                        .aO(JB().bVj)
                        .e(JB().bVl);
                break;
            // Any other mode returns here, so the marker is drawn but the camera stays where it
            // is.
            default:
                return;
        }
        t update = u.g(builder.KA());
        b(update);
    }

    public final w JL() {
        return myLocationData;
    }

    public final void b(MyLocationConfiguration config) {
        a(config);
    }

    /**
     * Returns null without an engine or when the engine reports an empty string.
     */
    public final Point JO() {
        if (bTu != null) {
            return parsePoint(bTu.Ho());
        }
        return null;
    }

    // parses a string of the form {"x":1,"y":2}
    private Point parsePoint(String composePoint) {
        if (TextUtils.isEmpty(composePoint)) {
            return null;
        }
        Point point = null;
        // "{\"x\":12,\"y\":34}" loses its braces, splits into "\"x\":12" and "\"y\":34", and drops
        // quotes to give x=12 and y=34. Missing keys stay 0, and a non-numeric value makes
        // Integer.valueOf throw NumberFormatException.
        String[] pointsArray = composePoint.replaceAll("^\\{", "")
                .replaceAll("\\}$", "")
                .split(",");
        int x = 0, y = 0;
        for (String pointInfo : pointsArray) {
            String[] kv = pointInfo.replaceAll("\"", "").split(":");
            if ("x".equals(kv[0])) {
                x = Integer.valueOf(kv[1]);
            }
            if ("y".equals(kv[0])) {
                y = Integer.valueOf(kv[1]);
            }
        }
        point = new Point(x, y);
        return point;
    }

    public void b(Point point) {
        // compassPosition changes only when the engine accepts the point.
        if(bTu.j(point)){
            compassPosition = point;
        }
    }

    @Deprecated
    public final void setPadding(int left, int top, int right, int bottom) {
        // A negative value on any side ignores the whole call.
        if (left < 0 || top < 0 || right < 0 || bottom < 0) {
            return;
        }
        if (bTu == null) {
            return;
        }
        bTu.NF();
        switch (bUc) {
            case TextureView:
                if (bUa == null) {
                    return;
                }
                // Scales the compass point into the padded area. For example, width 1000 with
                // left=right=100 gives xScale 0.8, so x=40 becomes 100+32=132. compassPosition
                // itself is left unchanged, so repeated calls do not compound.
                float xScale = (float) (bUa.getWidth() - left - right) / bUa.getWidth();
                float yScale = (float) (bUa.getHeight() - top - bottom) / bUa.getHeight();
                // Centre of the padded area. For width 1000 with left 100 and right 0, x is 1100,
                // so the new centre x is 550, midway between 100 and 1000.
                int x = bUa.getWidth() + left - right;
                int y = bUa.getHeight() + top - bottom;
                t update = u.g(new s.a_2().e(new Point(x / 2, y / 2)).KA());
                float newX = compassPosition.x * xScale;
                float newY = compassPosition.y * yScale;
                bTu.j(new Point((int) (left + newX), (int) (top + newY)));
                // Recentres the camera immediately, before the host view's padding is changed.
                a(update);
                bUa.setPadding(left, top, right, bottom);
                bUa.invalidate();
                break;
            case GLSurfaceView:
                if (bTZ == null) {
                    return;
                }
                xScale = (float) (bTZ.getWidth() - left - right) / bTZ.getWidth();
                yScale = (float) (bTZ.getHeight() - top - bottom) / bTZ.getHeight();
                x = bTZ.getWidth() + left - right;
                y = bTZ.getHeight() + top - bottom;
                update = u.g(new s.a_2().e(new Point(x / 2, y / 2)).KA());
                newX = compassPosition.x * xScale;
                newY = compassPosition.y * yScale;
                bTu.j(new Point((int) (left + newX), (int) (top + newY)));
                a(update);
                bTZ.setPadding(left, top, right, bottom);
                bTZ.invalidate();
                break;
        }
    }

    /**
     * Checks in order: both ids must be non-empty, indoor info must exist, s1 must equal the
     * focused id a, and s must be listed in Ku(). Only then is the engine asked to switch, and its
     * boolean decides between SWITCH_OK and SWITCH_ERROR.
     */
    public MapBaseIndoorMapInfo.SwitchFloorError v(String s, String s1) {
        if (TextUtils.isEmpty(s) || TextUtils.isEmpty(s1)) {
            return MapBaseIndoorMapInfo.SwitchFloorError.FLOOR_INFO_ERROR;
        }
        MapBaseIndoorMapInfo indoorInfo = JT();
        if (null == indoorInfo) {
            return MapBaseIndoorMapInfo.SwitchFloorError.SWITCH_ERROR;
        }
        if (!s1.equals(indoorInfo.a)) {
            return MapBaseIndoorMapInfo.SwitchFloorError.FOCUSED_ID_ERROR;
        }
        List childRenderer = indoorInfo.Ku();
        if (childRenderer != null && childRenderer.contains(s)) {
            if (bTu.e(s, s1)) {
                return MapBaseIndoorMapInfo.SwitchFloorError.SWITCH_OK;
            }
            return MapBaseIndoorMapInfo.SwitchFloorError.SWITCH_ERROR;
        } else {
            return MapBaseIndoorMapInfo.SwitchFloorError.FLOOR_OVERLFLOW;
        }
    }

    /**
     * Moves the compass with the same scaling as setPadding and pads the host view, but leaves the
     * camera centre unchanged.
     */
    public final void x(int left, int top, int right, int bottom) {
        if (left < 0 || top < 0 || right < 0 || bottom < 0) {
            return;
        }
        if (bTu == null) {
            return;
        }
        float xScale, yScale;
        float newX, newY;
        switch (bUc) {
            case TextureView:
                if (bUa == null) {
                    return;
                }
                xScale = (float) (bUa.getWidth() - left - right) / bUa.getWidth();
                yScale = (float) (bUa.getHeight() - top - bottom) / bUa.getHeight();
                newX = compassPosition.x * xScale;
                newY = compassPosition.y * yScale;
                bTu.j(new Point((int) (left + newX), (int) (top + newY)));
                bUa.setPadding(left, top, right, bottom);
                bUa.invalidate();
                break;
            case GLSurfaceView:
                if (bTZ == null) {
                    return;
                }
                xScale = (float) (bTZ.getWidth() - left - right) / bTZ.getWidth();
                yScale = (float) (bTZ.getHeight() - top - bottom) / bTZ.getHeight();
                newX = compassPosition.x * xScale;
                newY = compassPosition.y * yScale;
                bTu.j(new Point((int) (left + newX), (int) (top + newY)));
                bTZ.setPadding(left, top, right, bottom);
                bTZ.invalidate();
                break;
        }
    }

    /**
     * Reads engine fields directly; 0 without an engine, as for JF.
     */
    public final float JG() {
        if (bTu == null) {
            return 0f;
        }
        return bTu.bEo;
    }

    public final float JF() {
        if (bTu == null) {
            return 0f;
        }
        return bTu.bVp;
    }

    public final s JB() {
        if (bTu == null) {
            return null;
        }
        return s.a(bTu.NF());
    }

    public final com.baidu.mapapi.model.c JC() {
        if (bTu == null) {
            return null;
        }
        return bTu.NG();
    }

    /**
     * Sends the bounds to the engine with g and then applies a bounds update at once.
     */
    public final void b(com.baidu.mapapi.model.c bounds) {
        if (bTu == null) {
            return;
        }
        bTu.g(bounds);
        t update = u.e(bounds);
        a(update);
    }

    public final void cY(boolean flag) {
        if (bTu != null) {
            bTu.ex(flag);
        }
    }

    public final void cX(boolean enabled) {
        if (bTu != null) {
            bTu.eD(enabled);
        }
    }

    public final void cW(boolean enabled) {
        if (bTu != null) {
            bTu.ez(enabled);
        }
    }

    /**
     * If some, but not all, of the colours are empty, nothing is changed and true is still
     * returned. When all four are empty, the colours are reset to the same white with flag false.
     */
    public boolean a(String unknown, String smooth, String slow, String very_slow) {
        if (TextUtils.isEmpty(unknown) || TextUtils.isEmpty(smooth) || TextUtils.isEmpty(slow) || TextUtils.isEmpty(very_slow)) {
            if (TextUtils.isEmpty(unknown) && TextUtils.isEmpty(smooth) &&
                    TextUtils.isEmpty(slow) && TextUtils.isEmpty(very_slow)) {
                bTu.a(Color.parseColor("#ffffffff"), Color.parseColor("#ffffffff"),
                        Color.parseColor("#ffffffff"), Color.parseColor("#ffffffff"), false);
            }
            return true;
        }
        // Requires '#' followed by exactly eight hex digits, so "#ff00ff00" passes and "#00ff00"
        // is rejected with a log line and false.
        String fix = "^#[0-9a-fA-F]{8}$";
        if (!unknown.matches(fix) || !smooth.matches(fix) || !slow.matches(fix) || !very_slow.matches
                (fix)) {
            Log.e(TAG, "the string of the input customTrafficColor is error");
            return false;
        }
        bTu.a(Color.parseColor(unknown), Color.parseColor(smooth), Color.parseColor(slow),
                Color.parseColor(very_slow), true);
        return true;
    }

    public final void da(boolean enabled) {
        if (bTu != null) {
            bTu.ey(enabled);
        }
    }

    /**
     * Stores the callback before asking the active surface for a snapshot of region; a(o) below
     * passes a null region instead.
     */
    public final void a(Rect region, o snapshotCallback) {
        bTL = snapshotCallback;
        switch (bUc) {
            case TextureView:
                if (textureMapSurface != null) {
                    textureMapSurface.a("anything", region);
                }
                break;
            case GLSurfaceView:
                if (glMapSurface != null) {
                    glMapSurface.a("anything", region);
                }
                break;
        }
    }

    public final void a(o callback) {
        bTL = callback;
        switch (bUc) {
            case TextureView:
                if (textureMapSurface != null) {
                    textureMapSurface.a("anything", null);
                }
                break;
            case GLSurfaceView:
                if (glMapSurface != null) {
                    glMapSurface.a("anything", null);
                }
                break;
        }
    }

    public com.baidu.mapsdkplatform.comapi.map.v JE() {
        return glMapSurface;
    }

    /**
     * Only affects the GL surface; with the texture surface the call does nothing.
     */
    public void dd(boolean enabled) {
        if (glMapSurface == null) {
            return;
        }
        if (enabled) {
            glMapSurface.EP();
        } else {
            glMapSurface.Ga();
        }
    }

    /**
     * The remembered flag changes only when an engine exists, matching what was actually sent.
     */
    public final void db(boolean enabled) {
        if (bTu != null) {
            bTu.eK(enabled);
            bBZ = enabled;
        }
    }

    public final void dc(boolean enabled) {
        if (bTu != null) {
            bTu.eL(enabled);
            bDf = enabled;
        }
    }

    public void de(boolean enabled) {
        bTu.et(enabled);
    }

    public final void a(f listener) {
        bTG = listener;
    }

    public void df(boolean enabled) {
        bTu.eu(enabled);
    }

    public final boolean JP() {
        return bTu == null ? false : bTu.GY();
    }

    public final boolean JQ() {
        return bTu == null ? false : bTu.Hy();
    }

    public final boolean JJ() {
        return bTu == null ? false : bTu.Hz();
    }

    public final boolean JR() {
        return bTu == null ? false : bTu.HG();
    }

    public void a(e loadCompleteListener) {
        this.bTD = loadCompleteListener;
    }

    public void a(g renderListener) {
        this.bTE = renderListener;
    }

    public final void a(d mapStatusListener) {
        this.bTM = mapStatusListener;
    }

    public final void a(l touchInterceptor) {
        this.bTK = touchInterceptor;
    }

    public final void a(c_2 listener) {
        bTF = listener;
    }

    public final void a(b listener) {
        bTC = listener;
    }

    public final void a(n listener) {
        bTO = listener;
    }

    public final void a(h listener) {
        bTA = listener;
    }

    public final void a(i listener) {
        bTB = listener;
    }

    public final MyLocationConfiguration JN() {
        return JM();
    }

    public final MyLocationConfiguration JM() {
        return myLocationConfiguration;
    }

    /**
     * Re-renders with the stored location; with no location stored yet, nothing is drawn.
     */
    public final void a(MyLocationConfiguration locationConfig) {
        this.myLocationConfiguration = locationConfig;
        a(myLocationData, this.myLocationConfiguration);
    }

    public final void a(a_2 indoorStateListener) {
        this.bTN = indoorStateListener;
    }

    /**
     * Empties all three overlay lists and tells the engine cQ(false) before removing the popup.
     * The popup marker leaves bTw with the list clear, and JS then removes it from the engine.
     */
    public final void clear() {
        bTw.clear();
        bTx.clear();
        bTy.clear();
        if (bTu != null) {
            bTu.cQ(false);
            bTu.GQ();
        }
        JS();
    }

    /**
     * The indoor listener gets (false, null) whenever following is turned off, even when there is
     * no engine.
     */
    public final void cZ(boolean follow) {
        if (bTu != null) {
            bUd = follow;
            bTu.eB(follow);
        }
        if(bTN != null && follow == false){
            bTN.a(
                    false,
                    null);
        }
    }

    /**
     * Rejects a null bitmap with IllegalArgumentException before it reaches the engine.
     */
    public void r(Bitmap bitmap) {
        if(null == bitmap){
            throw new IllegalArgumentException("compass's icon can not be null");
        }
        bTu.v(bitmap);
    }

    public final ad JH() {
        return bTr;
    }

    public final an JI() {
        return bTs;
    }

    /**
     * Applies the engine switches for the chosen map type, then forwards the type to the GL
     * surface. The type is forwarded even when it matches no case.
     */
    public final void jn(int mapType) {
        if (null == this.bTu) {
            return;
        }
        switch (mapType) {
            case bTo:
                this.bTu.cC(true);
                this.bTu.eK(bBZ);
                this.bTu.eL(bDf);
                this.bTu.ew(true);
                break;
            // Turns the remembered toggles off in the engine without changing bBZ and bDf, so
            // switching back restores them.
            case bTp:
                if (this.bTu.ND()) {
                    this.bTu.eK(false);
                }
                if (this.bTu.NE()) {
                    this.bTu.eL(false);
                }
                this.bTu.ew(false);
                this.bTu.eB(false);
                break;
            // Also restores the follow flag recorded by cZ, which the bTp case turned off.
            case bTn:
                this.bTu.cC(false);
                this.bTu.eK(bBZ);
                this.bTu.eL(bDf);
                this.bTu.ew(true);
                this.bTu.eB(bUd);
                break;
            default:
                break;
        }
        if (glMapSurface != null) {
            glMapSurface.iW(mapType);
        }
    }

    /**
     * Returns bTn without an engine, bTp when Hs() is false, bTo when GN() is true, and otherwise
     * bTn.
     */
    public final int JD() {
        return null == bTu ? 1 : !bTu.Hs() ? 3 : bTu.GN() ? 2 : 1;
    }

    public final void a(k listener) {
        bTJ = listener;
    }

    /**
     * Null listeners and listeners already registered are ignored, so each appears at most once.
     */
    public final void a(j overlayTapListener) {
        if (overlayTapListener != null && !bTH.contains(overlayTapListener)) {
            bTH.add(overlayTapListener);
        }
    }

    /**
     * Detaches drawTask only when it is the current task and sends ev(false) if an engine exists.
     */
    void a(ak drawTask) {
        bTS.lock();
        try {
            if (null != drawTask && bTP == drawTask) {
                drawTask.EY();
                drawTask.bUI = null;
                if(bTu != null){
                    bTu.ev(false);
                }
            }
        } finally {
            // Runs in every case, so bTP is cleared even when drawTask was null or not current.
            bTP = null;
            bTS.unlock();
        }
    }

    public final void b(j overlayTapListener) {
        if (bTH.contains(overlayTapListener)) {
            bTH.remove(overlayTapListener);
        }
    }

    /**
     * Null filters are ignored, but the same filter can be added more than once.
     */
    public final void a(m overlayFilter) {
        if (overlayFilter != null) {
            bTI.add(overlayFilter);
        }
    }

    void Dc() {
        if (this.bTu == null) {
            return;
        }
        this.bTu.Nu();
    }
    /**
     * Ignored when maxZoom exceeds 21, minZoom is below 4, or maxZoom is below minZoom. E(18, 18)
     * is accepted and E(19, 3) is not.
     */
    public final void E(float maxZoom, float minZoom) {
        if(21f < maxZoom){
            return;
        }
        if(4f > minZoom) {
            return;
        }
        if(maxZoom < minZoom) {
            return;
        }
        if(bTu != null){
            bTu.M(maxZoom, minZoom);
        }
    }

    boolean GG() {
        return bTu == null ? false : bTu.Gx();
    }

    public interface g {

        void Ka();

    }

    public interface e {

        void JZ();

    }

    public interface n {

        void jo(int mode);

    }

    /**
     * cZ calls this with (false, null) when following is disabled.
     */
    public interface a_2 {

        void a(boolean indoorMapEnable, MapBaseIndoorMapInfo indoorMapInfo);

    }

    public interface b {

        boolean a(r event);

        void b(com.baidu.mapapi.model.b point);

    }

    public interface d {

        void a(s status);

        @Deprecated
        void a(GL10 gl10, s status);

    }

    public interface c_2 {

        void c(com.baidu.mapapi.model.b point);

    }

    public interface f {

        void d(com.baidu.mapapi.model.b point);

    }

    /**
     * Stored in bTL by both snapshot methods.
     */
    public interface o {

        void s(Bitmap snapshot);

    }

    public interface l {

        boolean Kb();

    }

    /**
     * Holds three int constants, 1 to 3, next to four status callbacks; only a also receives an
     * int reason.
     */
    public interface h {

        int bUf = 1;

        int bUg = 2;

        int bUh = 3;

        void a(s status, int reason);

        void b(s status);

        void c(s status);

        void d(s status);

    }

    public interface k {

        void b(v marker);

        void c(v marker);

        void d(v marker);
    }

    /**
     * Collected in bTI by a(m); each filter answers with a boolean for an ab item.
     */
    public interface m {

        boolean a(ab item);

    }

    /**
     * Collected without duplicates in bTH by a(j) and removed by b(j).
     */
    public interface j {

        boolean a(v marker);

    }

    public interface i {

        void v(MotionEvent motionEvent);

    }


}
