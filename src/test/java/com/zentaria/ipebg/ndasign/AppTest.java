package com.zentaria.ipebg.ndasign;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;

/**
 * The lifecycle the app's screen tests share: the server stand-in runs before the application is
 * created, each test starts with clicks enabled and permissions granted, and ends by forgetting
 * its application's singletons.
 */
public abstract class AppTest {
    /**
     * Runs before any test's application is created, so the server property is already set when
     * the app reads it.
     */
    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Before
    public void setUp() throws Exception {
        AppDriver.freshApp();
    }

    @After
    public void tearDown() throws Exception {
        AppDriver.forgetApp();
    }
}
