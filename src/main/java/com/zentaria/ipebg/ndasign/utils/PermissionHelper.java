/*
 * Checks which runtime permissions from fixed groups are not yet granted, asks for them from an
 * Activity or Fragment, and turns the grant results into one yes-or-no callback. One helper object
 * is created lazily and shared, and the permission groups live on it as instance fields. A caller
 * usually passes groups to getDeniedPermissions, hands any non-null result to requestPermissions,
 * and routes the system result through onRequestPermissionsResult with the same request code. When
 * the system wants a rationale for any requested permission, requestPermissions shows an
 * explanation dialog from PermissionDeniedUtils instead of asking, and then stops.
 */
package com.zentaria.ipebg.ndasign.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionHelper {

    private static PermissionHelper instance;
    private PermissionHelper() {

    }

    /**
     * Creates the helper on the first call and returns that same object afterwards, so every
     * caller shares the group arrays below.
     */
    public static PermissionHelper getInstance() {
        if (instance == null) {
            instance = new PermissionHelper();
        }
        return instance;
    }

    //--------------------------------------------权限列表-------------------------------------------

    public final String[] STORAGE_PERMISSIONS = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
    };
    /**
     * Groups are matched by exact string in inPermissionGroup, and requestPermissions picks its
     * dialog by testing the groups in a fixed order.
     */
    public final String[] BLUETOOTH_PERMISSIONS = {
            "android.permission.BLUETOOTH",
            "android.permission.BLUETOOTH_ADMIN",
    };
    public final String[] LOCATION_PERMISSIONS = {
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION",
    };
    public final String[] CAMERA_PERMISSIONS = {
            Manifest.permission.CAMERA,
    };
    /**
     * Call and package-install permissions share a group, so a rationale for either one opens the
     * call-permission dialog.
     */
    public final String[] PHONE_INSTALL_PERMISSIONS = {
            Manifest.permission.CALL_PHONE,
            Manifest.permission.REQUEST_INSTALL_PACKAGES,
    };
    public final String[] NETWORK_PERMISSIONS = {
            "android.permission.INTERNET",
            "android.permission.ACCESS_WIFI_STATE",
    };

    //-----------------------------------------------------------------------------------------------

    public String[] getDeniedPermissions(Activity activity, String[]... permissionsLists) {
        // Below Android 6.0 (API 23) permissions are granted at install time, so this returns
        // null, the same result as "nothing denied".
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return null; //如果系统版本低于Android6.0，直接返回
        }

        List<String> permissions = new ArrayList<>();
        // Lists are walked in argument order and duplicates are kept, so a permission passed in
        // two lists appears twice in the result.
        for (String[] permissionList : permissionsLists) {
            for (String permission : permissionList) {
                if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    Log.e("permission","应申请的权限："+permission);
                    permissions.add(permission);
                }
            }
        }
        Log.e("测试permission",permissions.toString());
        // An empty result becomes null, not an empty array; for example, if both storage
        // permissions are granted, getDeniedPermissions(a, STORAGE_PERMISSIONS) returns null, so
        // callers must check for null.
        if (permissions.size()>0) {
            return permissions.toArray(new String[permissions.size()]);
        }
        return null;
    }

    /**
     * Scans the permissions in order. The first one that needs a rationale picks one explanation
     * dialog by group, and the method returns without asking. Only when no permission needs a
     * rationale is the whole array requested at once, with the result reaching the activity's
     * onRequestPermissionsResult under requestCode. The method is synchronized on the shared
     * helper, so concurrent calls run one at a time.
     */
    public synchronized void requestPermissions(Activity activity, @NonNull String[] permissions, int requestCode) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                // Bluetooth and location permissions both open the combined bluetooth-location
                // dialog, and camera opens the camera-storage dialog.
                if (inPermissionGroup(BLUETOOTH_PERMISSIONS, permission)
                        || inPermissionGroup(LOCATION_PERMISSIONS, permission)) {
                    PermissionDeniedUtils.checkBluetoothLocationPermission(activity);
                } else if (inPermissionGroup(CAMERA_PERMISSIONS, permission)) {
                    PermissionDeniedUtils.checkCameraStoragePermission(activity);
                } else if (inPermissionGroup(PHONE_INSTALL_PERMISSIONS, permission)) {
                    PermissionDeniedUtils.checkCallPermission(activity);
                } else if (inPermissionGroup(STORAGE_PERMISSIONS, permission)) {
                    PermissionDeniedUtils.checkStoragePermission(activity);
                } else if (inPermissionGroup(NETWORK_PERMISSIONS, permission)) {
                    PermissionDeniedUtils.checkGeneralPermission(activity);
                } else if (inPermissionGroup(LOCATION_PERMISSIONS, permission)) {
                    PermissionDeniedUtils.checkLocationPermission(activity);
                }
                // This return skips the request for every permission in the array, including ones
                // that need no rationale; a rationale for a permission in no group returns without
                // showing anything.
                return;
            }
        }
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * Same flow as the Activity version. Rationale checks and dialogs use fragment.getActivity(), but the
     * request goes through the fragment, so the result reaches the fragment's
     * onRequestPermissionsResult.
     */
    public synchronized void requestPermissions(Fragment fragment, @NonNull String[] permissions, int requestCode) {
        for (String permission : permissions) {
            // The fragment must be attached, because its activity is used for both the rationale
            // check and the dialogs.
            if (ActivityCompat.shouldShowRequestPermissionRationale(fragment.getActivity(), permission)) {
                if (inPermissionGroup(BLUETOOTH_PERMISSIONS, permission)
                        || inPermissionGroup(LOCATION_PERMISSIONS, permission)) {
                    PermissionDeniedUtils.checkBluetoothLocationPermission(fragment.getActivity());
                } else if (inPermissionGroup(CAMERA_PERMISSIONS, permission)) {
                    PermissionDeniedUtils.checkCameraStoragePermission(fragment.getActivity());
                } else if (inPermissionGroup(PHONE_INSTALL_PERMISSIONS, permission)) {
                    PermissionDeniedUtils.checkCallPermission(fragment.getActivity());
                } else if (inPermissionGroup(STORAGE_PERMISSIONS, permission)) {
                    PermissionDeniedUtils.checkStoragePermission(fragment.getActivity());
                } else if (inPermissionGroup(NETWORK_PERMISSIONS, permission)) {
                    PermissionDeniedUtils.checkGeneralPermission(fragment.getActivity());
                }
                return;
            }
        }
        fragment.requestPermissions(permissions, requestCode);
    }

    /**
     * The callback runs only when the two request codes match. An empty grantResults array, from
     * a cancelled request, reports granted = false.
     */
    public void onRequestPermissionsResult(int requestCode, int[] grantResults, int expectedRequestCode, PermissionCallback callback) {
        if (requestCode == expectedRequestCode) {
            // Starts true only for a non-empty array, and any single non-granted entry makes it
            // false; for example, {GRANTED, DENIED} gives false and {GRANTED, GRANTED} gives true.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            // The callback must be non-null whenever the two codes match.
            callback.onResult(granted);
        }
    }

    /**
     * Receives one boolean for the whole request, not a result for each permission.
     */
    public interface PermissionCallback {
        void onResult(boolean isPermissionsGranted);
    }

    /**
     * Uses equals through a List view of the array, so matching is exact and case-sensitive.
     */
    public boolean inPermissionGroup(String[] permissions, String permission) {
        return Arrays.asList(permissions).contains(permission);
    }
}
