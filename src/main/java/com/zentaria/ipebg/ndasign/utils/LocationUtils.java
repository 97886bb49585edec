/*
 * Reports location as on when either the GPS or the network provider is enabled; a missing
 * LocationManager counts as off.
 */
package com.zentaria.ipebg.ndasign.utils;

import android.content.Context;
import android.location.LocationManager;

/**
 * Whether the device's location service is switched on.
 */
public class LocationUtils {

    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Network location alone is enough here, unlike a GPS-only check.
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
