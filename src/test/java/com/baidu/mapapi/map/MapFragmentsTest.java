/*
 * Robolectric tests for the map SDK: the offline city manager, projection between coordinates and
 * screen points, parceling of map options, animators, a map view's controller, coordinate
 * transforms, authorization, lifecycle dispatch and the app signature fingerprint. The animation
 * tests run on Robolectric's paused main looper and advance it with idleFor, so the timed
 * animators finish without real waiting. Several objects are reached through short-named types and
 * members; the tests only check values read back from them.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Point;
import android.os.Looper;
import android.os.Parcel;

import com.baidu.mapapi.animation.Animation;
import com.baidu.mapapi.map.offline.OfflineManager;
import com.baidu.mapapi.map.offline.OfflineNode;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.b;
import com.baidu.mapsdkplatform.comapi.animation.AlphaAnimator;
import com.baidu.mapsdkplatform.comapi.animation.AnimationSet;
import com.baidu.mapsdkplatform.comapi.animation.RotateAnimator;
import com.baidu.mapsdkplatform.comapi.animation.TransformAnimator;
import com.baidu.mapsdkplatform.comapi.map.MapSurface;
import com.baidu.mapsdkplatform.comapi.storage.AuthStore;
import com.baidu.mapsdkplatform.comapi.storage.CoordTransform;
import com.baidu.mapsdkplatform.comapi.storage.LifecycleListener;
import com.baidu.mapsdkplatform.comapi.storage.ListenerRegistry;
import com.baidu.mapsdkplatform.comapi.storage.SdkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class MapFragmentsTest {

    @Test
    public void offlineManagerDownloadsOnTheOfflineEngine() {
        List<int[]> events = new ArrayList<>();
        OfflineManager offline = new OfflineManager();
        // Each callback is stored as a (type, progress) pair for the asserts below.
        assertTrue(offline.initialize((type, progress) -> events.add(new int[]{type, progress})));
        ArrayList<OfflineNode> tree = offline.getCityTree();
        // The tree has three top nodes, the third with two children, while the flat city list
        // holds four.
        assertEquals(3, tree.size());
        assertEquals(2, tree.get(2).children.size());
        assertEquals("深圳市", offline.searchCities("深圳").get(0).cityName);
        assertEquals(4, offline.getCityList().size());

        assertTrue(offline.startDownload(340));
        assertEquals(OfflineManager.TYPE_DOWNLOAD, events.get(0)[0]);
        // The first event's second value is 340, the id handed to startDownload.
        assertEquals(340, events.get(0)[1]);
        assertEquals("深圳市", offline.getCityItem(340).cityName);
        assertTrue(offline.stopDownload(340));
        assertFalse(offline.startDownload(9999));
        assertEquals(0, offline.updateAndCount(false));
        assertTrue(offline.deleteCity(340));
        // After city 340 is deleted, getCityItems is expected to return null, not an empty list.
        assertNull(offline.getCityItems());
        offline.destroy();
    }

    @Test
    public void projectionMapsBetweenGeoAndScreen() throws Exception {
        // Projection is built through its declared constructor that takes a MapEngine, fed with a
        // MapSurface's controller.
        java.lang.reflect.Constructor<Projection> make = Projection.class.getDeclaredConstructor(com.baidu.mapsdkplatform.comapi.map.MapEngine.class);
        Projection projection = make.newInstance(new MapSurface().getController());
        LatLng beijing = new LatLng(39.914935, 116.403119);
        Point screen = projection.geoToScreen(beijing);
        LatLng back = projection.screenToGeo(screen);
        // A round trip from geo to screen and back must land within 0.001 degree of the start.
        assertEquals(beijing.latitude, back.latitude, 0.001);
        assertEquals(beijing.longitude, back.longitude, 0.001);
        assertEquals(64f, projection.toMeters(1f), 0.001);
        MapStatus status = new MapStatus(0f, beijing, 0f, 12f, null, null);
        // The status's own target is expected at pixel x 0.
        assertEquals(0f, projection.geoToPixel(beijing, status).x, 0.001);
    }

    @Test
    public void mapOptionsSurviveAParcel() {
        MapOptions options = new MapOptions().setMapType(2).setCompassEnabled(false).setCompassPosition(new Point(5, 6))
                .setMapStatus(new MapStatus(0f, new LatLng(31.2, 121.5), 0f, 15f, null, null));
        Parcel parcel = Parcel.obtain();
        options.writeToParcel(parcel, 0);
        // Rewinds the parcel; without this, reading would start after the written data.
        parcel.setDataPosition(0);
        MapOptions copy = MapOptions.CREATOR.createFromParcel(parcel);
        assertEquals(2, copy.mapType);
        assertFalse(copy.compassEnabled);
        assertEquals(new Point(5, 6), copy.compassPosition);
        assertEquals(121.5, copy.mapStatus.target.longitude, 1e-9);
        assertEquals(options.buildInternalOptions().getClass(), copy.buildInternalOptions().getClass());
    }

    @Test
    public void markerAnimationsRunOnAMarker() {
        v marker = new v();
        List<String> heard = new ArrayList<>();
        AlphaAnimator fade = new AlphaAnimator(1f, 0f);
        fade.setDuration(200);
        fade.setAnimationListener(listener(heard));
        fade.apply(marker, null);
        fade.start();
        // idleFor moves the main looper 500 ms, past the 200 ms duration, so the fade completes
        // and both start and end are heard.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0f, marker.getAlpha(), 0.001);
        assertTrue(heard.contains("start") && heard.contains("end"));

        Animation alpha = new com.baidu.mapapi.animation.a_2();
        // An animator is assigned to each Animation's bSK field; neither gets a duration of its
        // own, only the set does.
        alpha.bSK = new AlphaAnimator(0f, 0.5f);
        Animation rotate = new com.baidu.mapapi.animation.c();
        rotate.bSK = new RotateAnimator(0f, 90f);
        AnimationSet set = new AnimationSet();
        set.addAnimation(alpha);
        set.addAnimation(rotate);
        set.setDuration(200);
        set.apply(marker, null);
        set.start();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Both children finish: alpha at its end value 0.5 and rotation at 90.
        assertEquals(0.5f, marker.getAlpha(), 0.001);
        assertEquals(90f, marker.getRotate(), 0.001);
    }

    @Test
    public void transformAnimationMovesAMarker() {
        v marker = (v) new MarkerOptions().m(new b(30, 120)).Jy();
        List<String> heard = new ArrayList<>();
        TransformAnimator move = new TransformAnimator(new b(30, 120), new b(31, 121));
        move.setDuration(200);
        move.setAnimationListener(listener(heard));
        move.apply(marker, null);
        move.start();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(31, marker.Ki().latitude, 1e-9);
        assertEquals(121, marker.Ki().longitude, 1e-9);
        // The exact list shows one start and one end, with no cancel or repeat.
        assertEquals(java.util.Arrays.asList("start", "end"), heard);
    }

    @Test
    public void mapControllerOfAMapViewKeepsMarkersPopupLocationAndStatus() {
        Context context = RuntimeEnvironment.getApplication();
        TextureMapView view = new TextureMapView(context);
        c map = view.getMap();
        e icon = new e();
        icon.bUm = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888);
        x beijing = map.a(new MarkerOptions().m(new b(39.9, 116.4)).d(icon));
        map.a(new MarkerOptions().m(new b(31.2, 121.5)).d(icon));
        // The single expected result is beijing, at 39.9, 116.4, whose numbers fall between the
        // pairs (41, 117) and (39, 116); the other, at 31.2, 121.5, does not.
        assertEquals(java.util.Collections.singletonList(beijing), map.a(new com.baidu.mapapi.model.c(new b(41, 117), new b(39, 116))));

        p popup = new p();
        popup.bUP = new android.widget.TextView(context);
        popup.bSU = new b(39.9, 116.4);
        map.a(popup);
        // After map.a(popup), the view holds one child and bTw three entries; JS() brings these to
        // zero and two.
        assertEquals(1, view.getChildCount());
        assertEquals(3, map.bTw.size());
        map.JS();
        assertEquals(0, view.getChildCount());
        assertEquals(2, map.bTw.size());

        map.cY(true);
        map.a(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, true, icon));
        w here = new w();
        here.bWq = 31.2;
        here.bWr = 121.5;
        here.bWt = 350;
        map.a(here);
        // The 350 set in bWt shows up as direction -10 in the location JSON, that is 350 minus
        // 360.
        assertTrue(map.bTu.location.contains("\"direction\":-10"));
        // With FOLLOWING configured, the fix at 31.2, 121.5 is expected to carry over into the
        // target that JB() reports.
        assertEquals(121.5, map.JB().target.longitude, 1e-9);

        map.b(u.g(new s.a_2().aP(15).KA()));
        assertEquals(15, map.JB().bVk, 0);
        // The update built with 15 sets bVk, while the target taken from the fix stays at 121.5.
        assertEquals(121.5, map.JB().target.longitude, 1e-9);
    }

    /**
     * Records each callback as a word so tests can check which fired and in what order; IQ and IR
     * record cancel and repeat.
     */
    private static Animation.a_2 listener(List<String> heard) {
        return new Animation.a_2() {
            public void onAnimationStart() {
                heard.add("start");
            }

            public void onAnimationEnd() {
                heard.add("end");
            }

            public void IQ() {
                heard.add("cancel");
            }

            public void IR() {
                heard.add("repeat");
            }
        };
    }

    @Test
    public void coordinatesAuthLifecycleAndSdkInfo() {
        LatLng wgs = new LatLng(39.908, 116.397);
        LatLng bd = CoordTransform.wgsToBaidu(wgs);
        // WGS-84 39.908, 116.397 is expected near 39.9154, 116.4098, an offset of about 0.0074 and
        // 0.0128 degree.
        assertEquals(39.9154, bd.latitude, 0.002);
        assertEquals(116.4098, bd.longitude, 0.002);
        LatLng gcj = CoordTransform.baiduToGcj(bd);
        LatLng again = CoordTransform.gcjToBaidu(gcj);
        // Baidu to GCJ and back must return within 1e-5 degree.
        assertEquals(bd.latitude, again.latitude, 1e-5);
        assertEquals(bd.longitude, again.longitude, 1e-5);

        Context context = RuntimeEnvironment.getApplication();
        AuthStore auth = AuthStore.getInstance();
        auth.setContext(context);
        assertFalse(auth.isAuthorized());
        auth.setAuthKey(5);
        // Authorization stays off after setContext and turns on once a key is set.
        assertTrue(auth.isAuthorized());

        List<String> calls = new ArrayList<>();
        ListenerRegistry registry = ListenerRegistry.getInstance();
        registry.register(new LifecycleListener() {
            public void onDestroy() {
                calls.add("destroy");
            }

            public void onStart(Context c) {
                calls.add("start");
            }

            public void onStop() {
                calls.add("stop");
            }

            public void onInit(Context c) {
                calls.add("init");
            }
        });
        registry.onInit(context);
        registry.onStart(context);
        registry.onStop();
        registry.onDestroy();
        // The one registered listener hears each phase once, in the order dispatched.
        assertEquals(java.util.Arrays.asList("init", "start", "stop", "destroy"), calls);
        assertEquals("stand-in", SdkInfo.getSdkVersion());
    }

    @Test
    public void signatureUtilsFingerprintsTheAppCertificate() throws Exception {
        java.security.KeyStore trusted = java.security.KeyStore.getInstance(java.security.KeyStore.getDefaultType());
        // Takes a real certificate from the JDK's cacerts store; a null password loads it without
        // an integrity check.
        try (java.io.InputStream in = new java.io.FileInputStream(System.getProperty("java.home") + "/lib/security/cacerts")) {
            trusted.load(in, null);
        }
        byte[] certificate = trusted.getCertificate(trusted.aliases().nextElement()).getEncoded();
        Context context = RuntimeEnvironment.getApplication();
        // Installs that certificate as the app's only signature in Robolectric's package manager.
        Shadows.shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signatures =
                new android.content.pm.Signature[]{new android.content.pm.Signature(certificate)};
        StringBuilder expected = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("SHA1").digest(certificate)) {
            // The expected form is upper-case SHA-1 hex bytes joined by colons (bytes 0x0A and
            // 0xFF give 0A:FF), then a semicolon and the package name.
            expected.append(expected.length() > 0 ? ":" : "").append(String.format("%02X", b));
        }
        assertEquals(expected + ";" + context.getPackageName(),
                com.baidu.mapsdkplatform.comapi.storage.SignatureUtils.getAppSignature(context));
    }
}
