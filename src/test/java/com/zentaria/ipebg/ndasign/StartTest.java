/*
 * Checks that the splash screen, launched with no extras in a fresh app, hands over to the logon
 * screen showing its log-in button. The server is started once per class, and each test ends by
 * dropping the app so the next starts fresh.
 */
package com.zentaria.ipebg.ndasign;

import android.app.Activity;

import com.zentaria.ipebg.ndasign.mvp.activity.LogonActivity;
import com.zentaria.ipebg.ndasign.mvp.activity.SplashActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @After
    public void tearDown() throws Exception {
        AppDriver.forgetApp();
    }

    @Test
    public void launcherWithoutExtrasOpensLogon() throws Exception {
        AppDriver.freshApp();
        AppDriver.open(SplashActivity.class);
        Activity next = AppDriver.next();
        assertTrue(next instanceof LogonActivity);
        assertTrue(AppDriver.describe(next).contains("act_logon_logon: Log in"));
    }
}
