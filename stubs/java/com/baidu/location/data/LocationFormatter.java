// Stand-in for the Baidu SDK type com.baidu.location.data.LocationFormatter (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
package com.baidu.location.data;

import android.location.Location;

public class LocationFormatter {
    public static String toQueryString(Location location) {
        return null;
    }
    public static String toExtendedQueryString(Location location) {
        return null;
    }
}
