// Stand-in for the location SDK's client (outside code that no registry serves; location is a
// device). start() reports to the registered listeners the last fix that Android's
// LocationManager knows, without an address; with no fix it reports Double.MIN_VALUE, as the SDK
// does.
package com.baidu.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<>();

    public LocationClient(Context context) {
        this.context = context;
    }

    /** Registers a listener. */
    public void b(BDLocationListener listener) {
        listeners.add(listener);
    }

    /** Unregisters a listener. */
    public void c(BDLocationListener listener) {
        listeners.remove(listener);
    }

    /** Takes the options; they change nothing here. */
    public void a(LocationClientOption option) {
    }

    @SuppressLint("MissingPermission")
    public void start() {
        Location fix = null;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            try {
                for (String provider : manager.getProviders(true)) {
                    Location last = manager.getLastKnownLocation(provider);
                    if (last != null && (fix == null || last.getTime() > fix.getTime())) {
                        fix = last;
                    }
                }
            } catch (SecurityException e) {
                fix = null;
            }
        }
        BDLocation location = fix == null
                ? new BDLocation(Double.MIN_VALUE, Double.MIN_VALUE, null, null, null, null)
                : new BDLocation(fix.getLatitude(), fix.getLongitude(), null, null, null, null);
        for (BDLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }

    public void stop() {
    }
}
