package com.zentaria.ipebg.ndasign;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zentaria.ipebg.ndasign.server.NdaServer;
import com.zentaria.ipebg.ndasign.utils.SpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Drives the app in Robolectric against the server stand-in: starts the server before the
 * application is created, opens activities as Android would and follows the ones they start.
 */
public class AppDriver {
    /**
     * Shared by every test class in the run; the first startServer call creates it and later calls
     * keep it.
     */
    public static NdaServer server;

    /** Starts the server stand-in once and points the app at it; call before the application is created. */
    public static NdaServer startServer() throws Exception {
        if (server == null) server = new NdaServer(0);
        // Set on every call, so the property is in place even when an earlier class already made
        // the server.
        System.setProperty("ndasign.server", server.url());
        return server;
    }

    /** Re-enables clicks that ButterKnife's debouncing left disabled, and grants the permissions the screens ask for. */
    public static void freshApp() throws Exception {
        // DebouncingOnClickListener keeps this static flag false from a click until its posted
        // re-enable runs. A test that stops before that would leave every click in the next test
        // ignored.
        Field clicksEnabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicksEnabled.setAccessible(true);
        clicksEnabled.set(null, true);
        // Granted up front so screens that check these permissions go straight on without a
        // request.
        Shadows.shadowOf(app()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.INTERNET, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Forgets this test's stored-preferences singleton and FileProvider's paths, so that the next test's application gets its own. */
    public static void forgetApp() throws Exception {
        // SpUtils keeps its preferences in a static field. Left set, the next test would use the
        // previous test's application's preferences.
        Field preferences = SpUtils.class.getDeclaredField("preferences");
        preferences.setAccessible(true);
        preferences.set(null, null);
        // FileProvider caches path roots per authority in this static map. Clearing it makes the
        // next application resolve its own directories.
        Field fileRoots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        fileRoots.setAccessible(true);
        ((java.util.Map<?, ?>) fileRoots.get(null)).clear();
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Opens the activity the intent names, through its whole start-up. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws Exception {
        // The class comes from the intent's component, so the intent must be explicit. next() only
        // passes such intents.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup() runs create, start, post-create and resume, and makes the window visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static <T extends Activity> T open(Class<T> type) throws Exception {
        return open(new Intent(app(), type));
    }

    /** Runs the main looper until the condition holds; background calls post their results to it. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds with 25 ms sleeps, about 5 seconds plus looper time. A condition that
        // already holds returns after one idle with no sleep.
        for (int i = 0; i < 200; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    /** Waits for the next of the app's own activities that it starts (not the camera or gallery), and opens it. */
    public static Activity next() throws Exception {
        Intent[] started = new Intent[1];
        // Started intents without a component, such as the gallery pick, are taken off the queue
        // and skipped. The one-element array lets the lambda hand the intent out.
        waitFor(() -> (started[0] = Shadows.shadowOf(app()).getNextStartedActivity()) != null && started[0].getComponent() != null);
        return open(started[0]);
    }

    /** Hands the result that the finished activity set back to the activity that started it for one. */
    public static void returnResult(Activity finished, Activity caller) {
        // The finished activity's own intent is passed as the request, so receiveResult can match
        // it to the caller's startActivityForResult. This holds for screens opened by next().
        Shadows.shadowOf(caller).receiveResult(finished.getIntent(), Shadows.shadowOf(finished).getResultCode(),
                Shadows.shadowOf(finished).getResultIntent());
        // Runs what onActivityResult posted.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns on the location providers, which the signing screens require. */
    public static void locationOn() {
        android.location.LocationManager manager = (android.location.LocationManager) app().getSystemService(android.content.Context.LOCATION_SERVICE);
        Shadows.shadowOf(manager).setLocationEnabled(true);
        Shadows.shadowOf(manager).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
    }

    /**
     * Null when no toast has been shown in this test.
     */
    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks the view, then runs the main looper, where ButterKnife re-enables clicks. */
    public static void click(View view) {
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The screen's class and each shown text, one per line. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder("Screen: " + activity.getClass().getSimpleName() + "\n");
        describe(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    /** Each shown text under the view, one per line. */
    public static String describe(View view) {
        StringBuilder out = new StringBuilder();
        describe(view, out);
        return out.toString();
    }

    private static void describe(View view, StringBuilder out) {
        // Invisible or gone views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Views without an id are listed as "-".
            String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "-";
            // An empty EditText shows its hint in parentheses instead. Other empty texts are
            // dropped below.
            String shown = text.getText().length() > 0 || !(view instanceof EditText) ? text.getText().toString()
                    : "(" + text.getHint() + ")";
            if (shown.length() > 0) out.append("  ").append(name).append(": ").append(shown).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) describe(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
