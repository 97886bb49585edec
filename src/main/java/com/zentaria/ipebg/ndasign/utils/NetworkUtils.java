package com.zentaria.ipebg.ndasign.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Network state, app version and the lookups of icons and picked files.
 */
public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // False when the service or an active network is missing, or when the active network is
        // not connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string, not null, when the package can't be found.
            return "";
        }
    }

    /**
     * The drawable whose name is the icon code the server gives; 0 when there is none.
     */
    public static int getIconResId(String iconCode) {
        Context context = AppInitializer.getContext();
        // getIdentifier returns 0 for a name that has no drawable, and a null code also gives 0.
        return iconCode == null ? 0 : context.getResources().getIdentifier(iconCode, "drawable", context.getPackageName());
    }

    /**
     * The file path behind a picked content or file URI.
     */
    public static String getRealPath(Activity activity, Uri uri) {
        // A file URI already carries the path.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        // Other URIs are looked up through the MediaStore data column. When there is no cursor or
        // no row, the URI's own path is returned instead.
        Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : uri.getPath();
        } finally {
            cursor.close();
        }
    }
}
