/*
 * Starts the app by showing the version and making sure storage, network, camera and location
 * permissions are granted. It then logs in with values passed in the launching intent, or sends
 * the user to the logon screen. onResume and the permission result callback both lead to
 * checkLoginFromIntent, and isLoginChecked limits that to one run. A valid intent sends a
 * LoginPresenter request. Its callbacks, onUserInfoLoaded (saves the profile and opens
 * MainActivity) and onError (opens LogonActivity), both finish this screen.
 */
package com.zentaria.ipebg.ndasign.mvp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.zentaria.ipebg.ndasign.R;
import com.zentaria.ipebg.ndasign.bean.LogInRemoteParam;
import com.zentaria.ipebg.ndasign.bean.UserInfo;
import com.zentaria.ipebg.ndasign.mvp.base.BaseActivity;
import com.zentaria.ipebg.ndasign.mvp.presenter.LoginPresenter;
import com.zentaria.ipebg.ndasign.mvp.view.LoginView;
import com.zentaria.ipebg.ndasign.utils.ToastUtils;
import com.zentaria.ipebg.ndasign.utils.StringUtils;
import com.zentaria.ipebg.ndasign.utils.IpAddressUtils;
import com.zentaria.ipebg.ndasign.utils.NetworkUtils;
import com.zentaria.ipebg.ndasign.utils.PermissionHelper;
import com.zentaria.ipebg.ndasign.utils.SpUtils;

public class SplashActivity extends BaseActivity implements LoginView {
    /**
     * Handler whose pending messages are all dropped in onDestroy.
     */
    Handler handler = new Handler();
    @BindView(R.id.tv_version)
    TextView versionTxt;
    private static final String idExtraKey = "ID";

    /**
     * Request code used for every permission request here; the result callback compares against
     * it.
     */
    public static final int PERMISSION_REQUEST_CODE = 102;

    /**
     * Set in onResume before any request is made, so the result callback can use it.
     */
    private PermissionHelper permissionHelper;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public String getTitleText() {
        return "";
    }

    @Override
    protected void initData() {
        // The label is "v" plus the version name, so "1.2" shows as "v1.2".
        String version = NetworkUtils.getVersionName(activity);
        versionTxt.setText("v" + version);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @NonNull
    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(getApp());
    }

    @Override
    protected void initListeners() {
    }

    /**
     * Guard for checkLoginFromIntent: once it is true, later calls return at once.
     */
    private boolean isLoginChecked = false;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    private void checkLoginFromIntent() {
        // Runs once: the permission callback and the resume that follows it both reach here.
        if (isLoginChecked) {
            return;
        }
        isLoginChecked = true;
        // 判断是否正确传值、如果无效则跳转
        boolean isTrue = getIntent().hasExtra("UserNO")
                && getIntent().hasExtra("Token")
                && getIntent().getStringExtra("Token").equals("easySign")
                ? true : false;

        // Login goes ahead when the intent carries both empNO and token, or carries UserNO plus a
        // Token equal to "easySign", since && binds before ||. An intent with only empNO, or with
        // Token "x", falls to the else branch.
        if ((getIntent().hasExtra("empNO")) && (getIntent().hasExtra("token")) || isTrue) {
            // login_state stays 0 until onUserInfoLoaded sets it to 1.
            SpUtils.getInstance(activity).saveInt("login_state", 0);
            try {
                // The MAC address is stored only when none is saved yet, so later launches reuse
                // the first value.
                if (StringUtils.isEmpty(SpUtils.getInstance(this).get("wifi_address", ""))) {
                    SpUtils.getInstance(this).saveString("wifi_address", IpAddressUtils.getMacAddress(this));
                }
                // Newlines are stripped from the employee number, so "F123\n" becomes "F123". The
                // UserNO pair carries the number as UserNO. Any exception while building the
                // request is only printed, and the screen stays where it is.
                String mEmpNo = (getIntent().hasExtra("empNO") ? getIntent().getStringExtra("empNO")
                        : getIntent().getStringExtra("UserNO")).replace("\n", "");
                LogInRemoteParam param = new LogInRemoteParam();
                param.setUsername(mEmpNo);
                param.setMacAddress(SpUtils.getInstance(this).get("wifi_address", ""));
                param.setSzfToken(getIntent().getStringExtra("token"));
                ((LoginPresenter) getPresenter()).loginWithRemoteParam(this, param);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Without valid login extras, the stored preferences are cleared through
            // clearPreservingLastLogin and the logon screen replaces this one.
            SpUtils.getInstance(this).clearPreservingLastLogin(this);
            openActivity(LogonActivity.class);
            finish();
        }
    }

    @Override
    protected void initOther() {

    }

    @Override
    protected void onDestroy() {

        // Passing null drops every pending callback and message, so none of them runs after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void loadUserName() {

    }

    @Override
    public void onLoginCancelled() {

    }

    /**
     * Success path of the login: each profile field is saved to the preferences, and a null field
     * is saved as "".
     */
    @Override
    public void onUserInfoLoaded(UserInfo userInfoReq) {
        dismissDialog();

        SpUtils.getInstance(activity).saveString("uname", userInfoReq.getEmpNum() != null ? userInfoReq.getEmpNum() : "");
        SpUtils.getInstance(activity).saveString("token", userInfoReq.getToken() != null ? userInfoReq.getToken() : "");
        ((LoginPresenter) getPresenter()).getAppComponent().reset();
        SpUtils.getInstance(activity).saveString("urealname", userInfoReq.getRealname() != null ? userInfoReq.getRealname() : "");

        SpUtils.getInstance(activity).saveString("userTypeString", userInfoReq.getUserTypeString() != null ? userInfoReq.getUserTypeString() : "");
        SpUtils.getInstance(activity).saveString("sex", userInfoReq.getSex() != null ? userInfoReq.getSex() : "");
        SpUtils.getInstance(activity).saveString("mobile", userInfoReq.getMobile() != null ? userInfoReq.getMobile() : "");

        SpUtils.getInstance(activity).saveString("companyName", userInfoReq.getCompanyName() != null ? userInfoReq.getCompanyName() : "");
        SpUtils.getInstance(activity).saveString("KEY_HEADICON", userInfoReq.getPhotoUrl() != null ? userInfoReq.getPhotoUrl() : "");
        SpUtils.getInstance(activity).saveString("certificateType", userInfoReq.getCertType() != null ? userInfoReq.getCertType() : "");
        SpUtils.getInstance(activity).saveString("certificateNo", userInfoReq.getCertNO() != null ? userInfoReq.getCertNO() : "");
        SpUtils.getInstance(activity).saveString("postLevel", userInfoReq.getPostLevel() != null ? userInfoReq.getPostLevel() : "");
        SpUtils.getInstance(activity).saveString("headShip", userInfoReq.getHeadShip() != null ? userInfoReq.getHeadShip() : "");
        SpUtils.getInstance(activity).saveString("deptCode", userInfoReq.getDeptCode() != null ? userInfoReq.getDeptCode() : "");
        SpUtils.getInstance(activity).saveString("cijituan", userInfoReq.getCijituan() != null ? userInfoReq.getCijituan() : "");
        SpUtils.getInstance(activity).saveString("shiyeQun", userInfoReq.getShiyeQun() != null ? userInfoReq.getShiyeQun() : "");
        SpUtils.getInstance(activity).saveString("chanpinchu", userInfoReq.getChanpinchu() != null ? userInfoReq.getChanpinchu() : "");
        SpUtils.getInstance(activity).saveString("siteId", userInfoReq.getSiteId() != null ? userInfoReq.getSiteId() : "");
        SpUtils.getInstance(activity).saveString("dispatchCorporate", userInfoReq.getDispatchCorporate() != null ? userInfoReq.getDispatchCorporate() : "");
        SpUtils.getInstance(activity).saveString("employeeType", userInfoReq.getEmployeeType() != null ? userInfoReq.getEmployeeType() : "");
        // Marks the login complete, replacing the 0 written when the login started.
        SpUtils.getInstance(activity).saveInt("login_state", 1);
        SpUtils.getInstance(activity).saveString("role", userInfoReq.getRole() != null ? userInfoReq.getRole() : "");
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the task, so back from the main screen does
        // not return to the splash.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();

    }

    @Override
    public void onTokenRefreshed(String token) {

    }

    @Override
    public void showLoading(int pullToRefresh) {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    /**
     * A failed login shows the message and restarts the task at the logon screen, so the splash is
     * not kept.
     */
    @Override
    public void onError(String s) {
        dismissDialog();
        ToastUtils.show(activity, s, 1);
        Intent intent = new Intent(this, LogonActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * This runs on every resume, including the return from the permission dialog; the login check
     * itself starts only once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.d("Splash", "onResume()");
        permissionHelper = PermissionHelper.getInstance();
        // Collects denied permissions across the storage, network, camera and location groups; if
        // none is denied, the login check runs at once.
        String[] deniedPermissions = permissionHelper.getDeniedPermissions(this, permissionHelper.STORAGE_PERMISSIONS, permissionHelper.NETWORK_PERMISSIONS,
                permissionHelper.CAMERA_PERMISSIONS, permissionHelper.LOCATION_PERMISSIONS);

        if (deniedPermissions == null || deniedPermissions.length == 0) {
           checkLoginFromIntent();
        } else {
            permissionHelper.requestPermissions(this, deniedPermissions, PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    @SuppressLint("Override")
    public void onRequestPermissionsResult(final int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionHelper.onRequestPermissionsResult(requestCode, grantResults, PERMISSION_REQUEST_CODE, new PermissionHelper.PermissionCallback() {
            @Override
            public void onResult(boolean allPermissionHasBeenOpen) {
                if (allPermissionHasBeenOpen) {
                    // If all permissions are granted under this screen's code, the login check
                    // runs; if all are granted under another code, the screen closes.
                    if (requestCode == PERMISSION_REQUEST_CODE) {
                       checkLoginFromIntent();
                    } else {
                        finish();
                    }
                } else {
                    // permission denied，重新申请存储权限
                    String[] deniedPermissions = permissionHelper.getDeniedPermissions(SplashActivity.this, permissionHelper.STORAGE_PERMISSIONS);
                    // After a refusal only the storage permissions are asked for again. If those
                    // are all granted, the login check runs even though other groups stay denied.
                    if (deniedPermissions != null && deniedPermissions.length > 0) {
                        permissionHelper.requestPermissions(SplashActivity.this, deniedPermissions, PERMISSION_REQUEST_CODE);
                    } else {
                        checkLoginFromIntent();
                    }
                }
            }
        });
    }
}
