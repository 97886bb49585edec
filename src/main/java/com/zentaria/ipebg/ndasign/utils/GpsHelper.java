/*
 * Reads whether the GPS provider is switched on, and opens the system location settings screen
 * where the user can change it.
 */
package com.zentaria.ipebg.ndasign.utils;

import android.app.Activity;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * GPS switch state, and the system screen that changes it.
 */
public class GpsHelper {

    public static boolean isGpsEnabled(Activity activity) {
        LocationManager manager = (LocationManager) activity.getSystemService(Activity.LOCATION_SERVICE);
        // Only GPS counts: network location alone gives false, and so does a missing manager.
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static void openGpsSettings(Activity activity) {
        // Starts the settings screen without waiting for a result, so nothing here learns whether
        // the switch changed.
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
