// Stand-in for the location SDK's fix formatter (outside code that no registry serves), written
// from the calls the com/baidu fragments make: a fix as request query parameters.
package com.baidu.location.data;

import android.location.Location;

public class LocationFormatter {
    public static String toQueryString(Location location) {
        return "&ll=" + location.getLongitude() + "|" + location.getLatitude();
    }

    public static String toExtendedQueryString(Location location) {
        return toQueryString(location) + "&acc=" + location.getAccuracy() + "&spd=" + location.getSpeed() + "&t=" + location.getTime();
    }
}
