/*
 * Both values come from the connection info of the application context's WifiManager, so they
 * describe the wifi link only.
 */
package com.zentaria.ipebg.ndasign.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * The device's wifi address and MAC address.
 */
public class IpAddressUtils {

    public static String getIpAddress(Context context) {
        int ip = wifiInfo(context).getIpAddress();
        // The int holds the first octet in its lowest byte; for example, 0x0101A8C0 gives
        // 192.168.1.1.
        return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
    }

    public static String getMacAddress(Context context) {
        return wifiInfo(context).getMacAddress();
    }

    private static WifiInfo wifiInfo(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifi.getConnectionInfo();
    }
}
