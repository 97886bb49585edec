/*
 * Guards features that need runtime permissions or GPS. Each check asks PermissionHelper for the
 * denied permissions among one or more groups. If any remain, it shows a ConfirmDialog whose
 * confirm answer opens the app's details page in system settings through getAppSettingsIntent. The
 * check returns false as soon as the dialog is shown, without waiting for an answer, so false only
 * means the action cannot go ahead yet. callPhone runs checkCallPermission before dialling, and
 * checkGpsEnabled consults GpsHelper only from Android 6.0 on.
 */
package com.zentaria.ipebg.ndasign.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.PhoneNumberUtils;

import com.zentaria.ipebg.ndasign.dialog.ConfirmCallback;
import com.zentaria.ipebg.ndasign.dialog.ConfirmDialog;

public class PermissionDeniedUtils {

    public static boolean checkLocationPermission(Activity activity){
        PermissionHelper permissionHelper = null;
        permissionHelper = PermissionHelper.getInstance();
        String[] deniedPermissions = null;
        // A null or empty result is treated as everything granted.
        deniedPermissions = permissionHelper.getDeniedPermissions(activity,
                permissionHelper.LOCATION_PERMISSIONS);

        if (null != deniedPermissions && deniedPermissions.length > 0){
            new ConfirmDialog().showConfirm(activity, "提示", "所需权限不足，请开启定位权限，去开启？", new ConfirmCallback() {
                @Override
                public void onInput(boolean isAllow, String... content) {
                    if (isAllow){
                        // The settings page is started from the activity passed in, so that
                        // activity must still be alive when the user answers.
                        activity.startActivity(getAppSettingsIntent());
                    }
                }
            });
            // False means the dialog was shown, not that the user declined. Settings open only on
            // confirm, and nothing here reports that choice back.
            return false;
        }
        return true;
    }

    public static boolean checkBluetoothLocationPermission(Activity activity){
        PermissionHelper permissionHelper = null;
        permissionHelper = PermissionHelper.getInstance();
        String[] deniedPermissions = null;
        // Three groups are checked in one call, so a denial in any of them shows the one combined
        // dialog.
        deniedPermissions = permissionHelper.getDeniedPermissions(activity,
                permissionHelper.STORAGE_PERMISSIONS,
                permissionHelper.BLUETOOTH_PERMISSIONS,
                permissionHelper.LOCATION_PERMISSIONS);

        if (null != deniedPermissions && deniedPermissions.length > 0){
            new ConfirmDialog().showConfirm(activity, "提示", "所需权限不足，请开启手机定位和蓝牙相关的权限，去开启？", new ConfirmCallback() {
                @Override
                public void onInput(boolean isAllow, String... content) {
                    if (isAllow){
                        activity.startActivity(getAppSettingsIntent());
                    }
                }
            });
            return false;
        }
        return true;
    }

    public static boolean checkCallPermission(Activity activity){
        PermissionHelper permissionHelper = null;
        permissionHelper = PermissionHelper.getInstance();
        String[] deniedPermissions = null;
        // The call check uses PHONE_INSTALL_PERMISSIONS, and callPhone depends on this method.
        deniedPermissions = permissionHelper.getDeniedPermissions(activity,
                permissionHelper.PHONE_INSTALL_PERMISSIONS);

        if (null != deniedPermissions && deniedPermissions.length > 0){
            new ConfirmDialog().showConfirm(activity, "提示", "所需权限不足，请开启拨打电话相关的权限，去开启？", new ConfirmCallback() {
                @Override
                public void onInput(boolean isAllow, String... content) {
                    if (isAllow){
                        activity.startActivity(getAppSettingsIntent());
                    }
                }
            });
            return false;
        }
        return true;
    }

    public static boolean checkCameraStoragePermission(Activity activity){
        PermissionHelper permissionHelper = null;
        permissionHelper = PermissionHelper.getInstance();
        String[] deniedPermissions = null;
        // Storage and camera groups share one check and one dialog.
        deniedPermissions = permissionHelper.getDeniedPermissions(activity,
                permissionHelper.STORAGE_PERMISSIONS,
                permissionHelper.CAMERA_PERMISSIONS);

        if (null != deniedPermissions && deniedPermissions.length > 0){
            new ConfirmDialog().showConfirm(activity, "提示", "所需权限不足，请开启拨拍照以及图库相关的权限，去开启？", new ConfirmCallback() {
                @Override
                public void onInput(boolean isAllow, String... content) {
                    if (isAllow){
                        activity.startActivity(getAppSettingsIntent());
                    }
                }
            });
            return false;
        }
        return true;
    }

    public static boolean checkStoragePermission(Activity activity){
        PermissionHelper permissionHelper = null;
        permissionHelper = PermissionHelper.getInstance();
        String[] deniedPermissions = null;
        // Checks storage alone, with its own dialog text.
        deniedPermissions = permissionHelper.getDeniedPermissions(activity,
                permissionHelper.STORAGE_PERMISSIONS);

        if (null != deniedPermissions && deniedPermissions.length > 0){
            new ConfirmDialog().showConfirm(activity, "提示", "所需权限不足，请开启存储相关的权限，去开启？", new ConfirmCallback() {
                @Override
                public void onInput(boolean isAllow, String... content) {
                    if (isAllow){
                        activity.startActivity(getAppSettingsIntent());
                    }
                }
            });
            return false;
        }
        return true;
    }

    public static boolean checkGeneralPermission(Activity activity){
        PermissionHelper permissionHelper = null;
        permissionHelper = PermissionHelper.getInstance();
        String[] deniedPermissions = null;
        // Only the NETWORK group is checked, with the same generic message that
        // checkLocationAndStoragePermission shows.
        deniedPermissions = permissionHelper.getDeniedPermissions(activity,
                permissionHelper.NETWORK_PERMISSIONS);

        if (null != deniedPermissions && deniedPermissions.length > 0){
            new ConfirmDialog().showConfirm(activity, "提示", "所需权限不足，请开启相关权限，去开启？", new ConfirmCallback() {
                @Override
                public void onInput(boolean isAllow, String... content) {
                    if (isAllow){
                        activity.startActivity(getAppSettingsIntent());
                    }
                }
            });
            return false;
        }
        return true;
    }

    public static boolean checkLocationAndStoragePermission(Activity activity){
        PermissionHelper permissionHelper = null;
        permissionHelper = PermissionHelper.getInstance();
        String[] deniedPermissions = null;
        // Location and storage are checked together; a denial in either gives the generic dialog.
        deniedPermissions = permissionHelper.getDeniedPermissions(activity,
                permissionHelper.LOCATION_PERMISSIONS,
                permissionHelper.STORAGE_PERMISSIONS);

        if (null != deniedPermissions && deniedPermissions.length > 0){
            new ConfirmDialog().showConfirm(activity, "提示", "所需权限不足，请开启相关权限，去开启？", new ConfirmCallback() {
                @Override
                public void onInput(boolean isAllow, String... content) {
                    if (isAllow){
                        activity.startActivity(getAppSettingsIntent());
                    }
                }
            });
            return false;
        }
        return true;
    }


    private static Intent getAppSettingsIntent() {
        Intent intent = new Intent();
        // NEW_TASK lets the settings screen start in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package name is fixed text, so it must equal the installed application id or a
            // different or missing details page opens.
            intent.setData(Uri.fromParts("package", "com.zentaria.ipebg.ndasign", null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName",
                    "com.zentaria.ipebg.ndasign");
        }
        return intent;
    }

    /**
     * 判断是否支持GPS
     * 通过安卓6.0开启允许权限后还需要开启GPS后才能够开锁
     */
    public static boolean checkGpsEnabled(final Activity activity){
        // Below API 23 the GPS state is not checked and the result is true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            boolean isSupportGps = GpsHelper.isGpsEnabled(activity);
            if (!isSupportGps){
                new ConfirmDialog().showConfirm(activity, "提醒", "当前Android版本需要打开GPS才能正常开锁。去开启？", new ConfirmCallback() {
                    @Override
                    public void onInput(boolean isAllow, String... content) {
                        if (isAllow){
                            GpsHelper.openGpsSettings(activity);
                        }
                    }
                });
                // As with the permission checks, false is returned while the dialog is still open.
                return false;
            }
        }
        return true;
    }

    /**
     * 拨打电话
     */
    public static void callPhone(Activity activity,String phone){
        // Null or empty numbers do nothing. A missing call permission shows the settings dialog
        // and also stops here.
        if (null == phone || phone.equals("")) return;
        boolean result = checkCallPermission(activity);
        if (!result) return;
        Intent intent = new Intent();
        // ACTION_CALL dials at once without showing the dialer screen, which is why the call
        // permission is checked first.
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:"+phone));
        activity.startActivity(intent);
    }

    //发送短信
    public static void sendSms(Activity activity,String mobileNo){
        // Numbers that fail the global format check are dropped silently; valid ones open the SMS
        // app with an empty body.
        if (PhoneNumberUtils.isGlobalPhoneNumber(mobileNo)) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + mobileNo));
            intent.putExtra("sms_body", "");
            activity.startActivity(intent);
        }
    }

}
