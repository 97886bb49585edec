/*
 * Application entry point that picks the backend for the current network. onCreate registers a
 * connectivity receiver, builds one AppComponent for the https server URL and one for the
 * port-8080 URL, starts the face SDK license and starts location. getAppComponent checks the
 * network again on each call and returns a component. On wifi it uses a server URL cached under
 * the device's IP, or starts a background probe that fills that cache. The receiver,
 * getAppComponent and the probe thread share state through SpUtils keys: "internet", "currentIP",
 * "current_url" and one entry per IP. onTerminate unregisters the receiver and stops location.
 */
package com.zentaria.ipebg.ndasign.mvp.base;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.idl.face.platform.c_2;
import com.zentaria.ipebg.ndasign.baidu.idl.face.example.FaceSdkConfig;
import com.zentaria.ipebg.ndasign.http.di.component.AppComponent;
import com.zentaria.ipebg.ndasign.http.di.component.AppComponentBuilder;
import com.zentaria.ipebg.ndasign.http.di.module.NetworkModule;
import com.zentaria.ipebg.ndasign.utils.AppInitializer;
import com.zentaria.ipebg.ndasign.utils.HttpUtils;
import com.zentaria.ipebg.ndasign.utils.IpAddressUtils;
import com.zentaria.ipebg.ndasign.utils.ServiceManager;
import com.zentaria.ipebg.ndasign.utils.SpUtils;

public class MyApplication extends Application {
    private AppComponent mobileAppComponent;
    private AppComponent wifiAppComponent;
    /**
     * Set in onCreate; getInstance returns null until then.
     */
    private static MyApplication instance;
    private BroadcastReceiver connectionReceiver;
    private String currentUrl = "";
    private static final String TAG = MyApplication.class.getSimpleName();
    public static boolean isLivenessRandom = false;


    @Override
    public void onCreate() {
        super.onCreate();
        // This is assigned before anything else, because initLicense reaches the application
        // through getInstance.
        instance = this;
        AppInitializer.init(this);
        registerConnectionReceiver();
        // Each component is built once and wraps its URL in serverUrl. If the ndasign.server
        // property is set, both components point at that same server.
        mobileAppComponent = AppComponentBuilder.builder()
                .networkModule(new NetworkModule(this, serverUrl("https://server.example/")))
                .build();

        wifiAppComponent = AppComponentBuilder.builder()
                .networkModule(new NetworkModule(this, serverUrl("http://server-lan.example:8080/")))
                .build();
        initFaceSdk();
        ServiceManager.getInstance(this).startLocation();

    }


    private void registerConnectionReceiver() {
        //判断网络状态
        connectionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                Bundle extras = intent.getExtras();
                Log.i(TAG, "connectionReceiver--action--" + action + "---extras=" + extras);
                ConnectivityManager connManager = (ConnectivityManager)
                        getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo mobNetInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifiNetInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                // Mobile is checked first, so when mobile and wifi are both connected the state
                // saved is "mobileNet".
                if ((mobNetInfo == null || !mobNetInfo.isConnected()) && !wifiNetInfo.isConnected()) {
                    Log.i(TAG, "unconnect");
                    SpUtils.getInstance(context).saveString("internet", "unconnect");
                } else if (mobNetInfo != null && mobNetInfo.isConnected()) {
                    Log.i(TAG, "mobNetInfo connect");
                    SpUtils.getInstance(context).saveString("internet", "mobileNet");
                } else if (wifiNetInfo.isConnected()) {
                    Log.i(TAG, "wifiNetInfo connect");
                    SpUtils.getInstance(context).saveString("internet", "wifiNet");
                    // The IP is saved only on wifi, and it is the key under which getAppComponent
                    // looks up the cached server URL.
                    SpUtils.getInstance(context).saveString("currentIP", IpAddressUtils.getIpAddress(context));
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered at runtime, so onTerminate must unregister the same receiver object.
        registerReceiver(connectionReceiver, filter);

    }

    public AppComponent getAppComponent() {
        Log.i(TAG, "getAppCommponent--------");
        ConnectivityManager connManager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobNetInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiNetInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if ((mobNetInfo == null || !mobNetInfo.isConnected()) && !wifiNetInfo.isConnected()) {
            Log.i(TAG, "unconnect");
            SpUtils.getInstance(this).saveString("internet", "unconnect");
        } else if (mobNetInfo != null && mobNetInfo.isConnected()) {
            SpUtils.getInstance(this).saveString("internet", "mobileNet");
        } else if (wifiNetInfo.isConnected()) {
            SpUtils.getInstance(this).saveString("internet", "wifiNet");
        }
        // This reads back the state saved just above. "unconnect" matches neither branch and falls
        // through to wifiAppComponent.
        if (SpUtils.getInstance(this).get("internet", "").equals("mobileNet")) {
            SpUtils.getInstance(this).saveString("current_url", serverUrl("https://server.example/"));
            return mobileAppComponent;
        } else if (SpUtils.getInstance(this).get("internet", "").equals("wifiNet")) {
            // The chosen server url is cached per wifi IP address
            String currentIP = SpUtils.getInstance(this).get("currentIP", "");
            if (TextUtils.isEmpty(currentIP)) {
                SpUtils.getInstance(this).saveString("currentIP", IpAddressUtils.getIpAddress(this));
            }
            String ipUrl = SpUtils.getInstance(this).get(currentIP, "");
            if (TextUtils.isEmpty(ipUrl)) {
                // The probe writes later on its own thread. The comparison below uses whatever
                // current_url already holds from an earlier call or probe.
                selectServerUrl();

            } else {
                SpUtils.getInstance(this).saveString("current_url", ipUrl);
            }

            Log.i(TAG, "isNetWorkAvailableOfGet available222222");
            // Wifi can still use mobileAppComponent when the cached choice for this IP is the
            // https server, which is what a successful probe stores.
            if (SpUtils.getInstance(this).get("current_url", "").equals(serverUrl("https://server.example/"))) {
                return mobileAppComponent;
            }
            return wifiAppComponent;
        }
        return wifiAppComponent;
    }

    // Probes a public site on a worker thread without waiting for it, so the UI thread is not
    // held; the public server is stored when it answers with 200, the intranet server otherwise
    private void selectServerUrl() {
        try {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        HttpUtils.UrlChecker urlChecker = new HttpUtils.UrlChecker("http://www.baidu.com");
                        urlChecker.run();
                        // Only status 200 selects the https server; any other status caches the
                        // port-8080 URL for this IP.
                        int status = urlChecker.get();
                        Log.i(TAG, "isNetWorkAvailableOfGet available11111111=" + status);
                        String currentIP = SpUtils.getInstance(MyApplication.this).get("currentIP", "");
                        if (status == 200) {
                            SpUtils.getInstance(MyApplication.this).saveString(currentIP, serverUrl("https://server.example/"));
                            SpUtils.getInstance(MyApplication.this).saveString("current_url", serverUrl("https://server.example/"));
                        } else {
                            SpUtils.getInstance(MyApplication.this).saveString(currentIP, serverUrl("http://server-lan.example:8080/"));
                            SpUtils.getInstance(MyApplication.this).saveString("current_url", serverUrl("http://server-lan.example:8080/"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // On an exception only current_url is written and no per-IP entry is made.
                        // The next wifi call finds ipUrl empty and probes again.
                        SpUtils.getInstance(MyApplication.this).saveString("current_url", serverUrl("http://server-lan.example:8080/"));
                    }
                }
            });
            thread.start();
        } catch (Exception e) {
            SpUtils.getInstance(MyApplication.this).saveString("current_url", serverUrl("http://server-lan.example:8080/"));
            e.printStackTrace();
        }
    }

    private void initFaceSdk() {
        try {
            initLicense();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initLicense() {
        // Passes the application with the license id and file name from FaceSdkConfig. Exceptions
        // are caught and printed in initFaceSdk, so startup continues.
        c_2.DB().d(MyApplication.getInstance(), FaceSdkConfig.licenseId, FaceSdkConfig.licenseFileName);
    }

    /**
     * The server to use: the system property ndasign.server when it is set, else the given URL.
     */
    public static String serverUrl(String url) {
        return System.getProperty("ndasign.server", url);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onTerminate() {
        // Pairs with the registerReceiver call in registerConnectionReceiver.
        unregisterReceiver(connectionReceiver);
        ServiceManager.getInstance(this).stopLocation();
        super.onTerminate();
    }
}
