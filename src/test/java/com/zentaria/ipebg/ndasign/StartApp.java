package com.zentaria.ipebg.ndasign;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zentaria.ipebg.ndasign.mvp.activity.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): launches the launcher activity under MyApplication with the
 * server stand-in running, follows the screens it opens, and prints where it ends and what that
 * screen shows. -Dstart.extras=key=value,... and -Dstart.data=URI (a link that the
 * manifest routes, such as ndasign://login?akdToken=...) go into the launching intent.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void start() throws Exception {
        // AppDriver.freshApp() is called before any intent is built from the app's context.
        AppDriver.freshApp();
        String data = System.getProperty("start.data", "");
        Intent intent = data.isEmpty() ? new Intent(AppDriver.app(), SplashActivity.class)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(data)).setPackage(AppDriver.app().getPackageName());
        // A view intent that names only the package is matched here to the activity the manifest
        // routes the link to, so open() gets an explicit component.
        if (!data.isEmpty()) intent.setComponent(intent.resolveActivity(AppDriver.app().getPackageManager()));
        for (String pair : System.getProperty("start.extras", "").split(",")) {
            // Only the first '=' splits, so "a=b=c" gives key "a" and value "b=c". Pairs without
            // '=' are skipped, including the empty string an unset property gives. Every value
            // goes in as a String.
            if (pair.contains("=")) intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        }
        Activity screen = AppDriver.open(intent);
        // The loop ends only when next() throws AssertionError. The screen described is the last
        // one that opened.
        try {
            while (true) screen = AppDriver.next();
        } catch (AssertionError settled) {
            System.out.println(AppDriver.describe(screen));
        }
    }
}
