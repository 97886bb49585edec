/*
 * Login screen that accepts an account and password, or an akdToken carried in the query of the
 * launching link, and passes either one to LoginPresenter, which reports back through the
 * LoginView callbacks. On each resume it checks storage, camera and location permissions, and it
 * tries the link-based login only once nothing is left to request. That login clears the link, so
 * it runs at most once per link. A finished login goes through saveUserInfo, which copies the
 * UserInfo fields into SpUtils, sets login_state to 1 and opens MainActivity. initData reads that
 * flag to skip this screen on later launches that carry no link. When showPasswordDialog is
 * called, it collects one extra input and sends it to validateEmployee before the save happens.
 */
package com.zentaria.ipebg.ndasign.mvp.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sxu.shadowdrawable.ShadowDrawable;
import com.zentaria.ipebg.ndasign.R;
import com.zentaria.ipebg.ndasign.activity.AppSession;
import com.zentaria.ipebg.ndasign.bean.UserInfo;
import com.zentaria.ipebg.ndasign.customview.sortlistview.ClearEditText;
import com.zentaria.ipebg.ndasign.dialog.ConfirmCallback;
import com.zentaria.ipebg.ndasign.dialog.ConfirmDialog;
import com.zentaria.ipebg.ndasign.dialog.EmpnoDialog;
import com.zentaria.ipebg.ndasign.mvp.base.BaseActivity;
import com.zentaria.ipebg.ndasign.mvp.presenter.LoginPresenter;
import com.zentaria.ipebg.ndasign.mvp.view.LoginView;
import com.zentaria.ipebg.ndasign.utils.EncryptUtils;
import com.zentaria.ipebg.ndasign.utils.IpAddressUtils;
import com.zentaria.ipebg.ndasign.utils.PermissionHelper;
import com.zentaria.ipebg.ndasign.utils.ScreenUtils;
import com.zentaria.ipebg.ndasign.utils.SpUtils;
import com.zentaria.ipebg.ndasign.utils.StringUtils;
import com.zentaria.ipebg.ndasign.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class LogonActivity extends BaseActivity implements LoginView {
    @BindView(R.id.act_logon_back)
    ImageView back;
    @BindView(R.id.act_login_card)
    LinearLayout card;
    @BindView(R.id.act_logon_pwd)
    ClearEditText pwdEdit;
    @BindView(R.id.act_logon_account_blue_line)
    TextView account_blue_line;
    @BindView(R.id.act_logon_account_gray_line)
    TextView account_gray_line;
    @BindView(R.id.act_logon_pwd_blue_line)
    TextView pwd_blue_line;
    @BindView(R.id.act_logon_pwd_gray_line)
    TextView pwd_gray_line;
    @BindView(R.id.act_logon_account)
    ClearEditText accountEdit;
    @BindView(R.id.tv_login_tip)
    TextView loginTip;
    @BindView(R.id.rg_roles)
    RadioGroup rgRoles;
    String password;
    private PermissionHelper permissionHelper;
    /**
     * Holds the user from the last showPasswordDialog or onUserInfoLoaded call; saveUserInfo reads
     * every field from it, so one of those two must run first or the getters would be called on
     * null.
     */
    private UserInfo userInfo = null;
    /**
     * Stays null until showPasswordDialog runs, which is why saveUserInfo checks it before
     * dismissing.
     */
    private EmpnoDialog passwordDialog;

    @NonNull
    @Override
    public LoginPresenter createPresenter() {
        // The getPresenter() calls in this class cast back to LoginPresenter, which holds only
        // because this factory builds that type.
        return new LoginPresenter(getApp());
    }

    @OnClick(R.id.act_logon_forgetpwd)
    public void forgetpwd() {
        openActivity(ForgetPwd1Activity.class);
    }

    @OnClick(R.id.act_logon_register)
    public void register() {
        openActivity(RegisterActivity.class);
    }

    /**
     * 点击登录
     */
    @OnClick(R.id.act_logon_logon)
    public void logon() {
        // Both inputs are trimmed, so a field holding only spaces counts as empty and stops at the
        // matching toast without reaching the presenter.
        String account = accountEdit.getText().toString().trim();
        password = pwdEdit.getText().toString().trim();
        if (account == null || account.equals("")) {
            ToastUtils.show(activity, getString(R.string.empNO_cannot_be_null));
            return;
        }
        if (password == null || password.equals("")) {
            ToastUtils.show(activity, getString(R.string.pwd_cannot_be_null));
            return;
        }
        // The password is read from the field again and passed through EncryptUtils.md5, so the
        // presenter receives that result and never the typed text; the account goes as trimmed.
        String md5Pwd = EncryptUtils.md5(pwdEdit.getText().toString().trim());
        ((LoginPresenter) getPresenter()).loginByAccount(account, md5Pwd);

    }

    @Override
    public void onLogonComplete() {
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    protected void onResume() {
        // Runs on every resume, including the return from the system permission prompt, so the
        // check and autoLogin can repeat; autoLogin clears the link data, so a repeat finds
        // nothing to use.
        super.onResume();
        //检测后台是否有其他应用账号传递过来
        permissionHelper = PermissionHelper.getInstance();
        String[] needRequestPermission = permissionHelper.getDeniedPermissions(this, permissionHelper.STORAGE_PERMISSIONS, permissionHelper.CAMERA_PERMISSIONS, permissionHelper.LOCATION_PERMISSIONS);
        // A null or empty result is taken as nothing left to ask for, and the link login goes
        // ahead; otherwise the request uses code 102, the same code onRequestPermissionsResult
        // passes to the helper.
        if (needRequestPermission == null || needRequestPermission.length == 0) {
            autoLogin();
        } else {
            permissionHelper.requestPermissions(this, needRequestPermission, 102);
        }

    }

    @OnClick(R.id.act_logon_back)
    public void back() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logon;
    }

    /**
     * Sets the card shadow and three listeners; each focus listener swaps a blue and a gray
     * underline so that exactly one line of each pair is visible.
     */
    @Override
    protected void initViews() {
        //登录卡片的阴影背景
        ShadowDrawable.setShadowDrawable(card
                , Color.parseColor("#ffffffff")
                , ScreenUtils.dp2px(6)
                , Color.parseColor("#2835e7e8")
                , ScreenUtils.dp2px(16)
                , 0
                , 12);
        accountEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    account_blue_line.setVisibility(View.VISIBLE);
                    account_gray_line.setVisibility(View.GONE);
                } else {
                    account_gray_line.setVisibility(View.VISIBLE);
                    account_blue_line.setVisibility(View.GONE);
                }
            }
        });
        pwdEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    pwd_blue_line.setVisibility(View.VISIBLE);
                    pwd_gray_line.setVisibility(View.GONE);
                } else {
                    pwd_gray_line.setVisibility(View.VISIBLE);
                    pwd_blue_line.setVisibility(View.GONE);
                }
            }
        });

        // The role choice changes only the tip text and the account hint, not what logon sends;
        // ids other than rb_caa and rb_manufacturer leave both texts as they were.
        rgRoles.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_caa:
                        loginTip.setText(getResources().getString(R.string.original_password));
                        accountEdit.setHint(getResources().getString(R.string.please_input_empNO));
                        break;
                    case R.id.rb_manufacturer:
                        loginTip.setText(getResources().getString(R.string.original_password_caa));
                        accountEdit.setHint(getResources().getString(R.string.please_input_account));
                        break;
                }

            }
        });

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        // Jumps to MainActivity only when the intent has no link data and login_state is 1; with
        // link data the screen stays so autoLogin can use the token. A missing login_state reads
        // as 0.
        if ((getIntent() == null || getIntent().getData() == null)//不是第三方登录
                && SpUtils.getInstance(activity).get("login_state", 0) == 1) {
            //已登录则直接进入主模块
            openActivity(MainActivity.class);
            finish();
        }
    }


    @Override
    public void showLoading(int pullToRefresh) {
        // The argument is not used; every call just runs showDialog.
        showDialog();
    }

    @Override
    public void hideLoadingDialog() {
        dismissDialog();
    }

    @Override
    public void onError(String msg) {
        // Closes the loading dialog first, then shows msg through ToastUtils with the duration
        // argument 5.
        dismissDialog();
        ToastUtils.show(activity, msg, 5);
    }

    @Override
    public void showPasswordDialog(final UserInfo user) {
        // Keeps the user for the later save; on confirm the callback sends the employee number and
        // the first input string, or an empty string when the array is null, to validateEmployee,
        // and a cancel does nothing.
        userInfo = user;
        passwordDialog = EmpnoDialog.createCardNoDialog(this, new ConfirmCallback() {
            @Override
            public void onInput(boolean isConfirm, String... s) {
                if (isConfirm) {
                    ((LoginPresenter) getPresenter()).validateEmployee(user.getEmpNum(), s == null ? "" : s[0]);
                }
            }
        });
        passwordDialog.show();
    }

    @Override
    public void onUserInfoLoaded(UserInfo user) {
        // This path stores the user and saves at once, which ends the login.
        userInfo = user;
        saveUserInfo();
    }

    @Override
    public void saveUserInfo() {
        // Closes the extra-input dialog if the login passed through showPasswordDialog.
        if (passwordDialog != null) {
            passwordDialog.dismiss();
        }
        // Each key is written with an empty string in place of a null field, so every key below is
        // present after a login.
        SpUtils.getInstance(activity).saveString("uname", userInfo.getEmpNum() != null ? userInfo.getEmpNum() : "");
        SpUtils.getInstance(activity).saveString("token", userInfo.getToken() != null ? userInfo.getToken() : "");
        ((LoginPresenter) getPresenter()).getAppComponent().reset();
        SpUtils.getInstance(activity).saveString("urealname", userInfo.getRealname() != null ? userInfo.getRealname() : "");
        SpUtils.getInstance(activity).saveString("userTypeString", userInfo.getUserTypeString() != null ? userInfo.getUserTypeString() : "");
        SpUtils.getInstance(activity).saveString("sex", userInfo.getSex() != null ? userInfo.getSex() : "");
        SpUtils.getInstance(activity).saveString("mobile", userInfo.getMobile() != null ? userInfo.getMobile() : "");
        SpUtils.getInstance(activity).saveString("companyName", userInfo.getCompanyName() != null ? userInfo.getCompanyName() : "");
        SpUtils.getInstance(activity).saveString("KEY_HEADICON", userInfo.getPhotoUrl() != null ? userInfo.getPhotoUrl() : "");
        SpUtils.getInstance(activity).saveString("certificateType", userInfo.getCertType() != null ? userInfo.getCertType() : "");
        SpUtils.getInstance(activity).saveString("certificateNo", userInfo.getCertNO() != null ? userInfo.getCertNO() : "");
        SpUtils.getInstance(activity).saveString("postLevel", userInfo.getPostLevel() != null ? userInfo.getPostLevel() : "");
        SpUtils.getInstance(activity).saveString("headShip", userInfo.getHeadShip() != null ? userInfo.getHeadShip() : "");
        SpUtils.getInstance(activity).saveString("deptCode", userInfo.getDeptCode() != null ? userInfo.getDeptCode() : "");
        SpUtils.getInstance(activity).saveString("cijituan", userInfo.getCijituan() != null ? userInfo.getCijituan() : "");
        SpUtils.getInstance(activity).saveString("shiyeQun", userInfo.getShiyeQun() != null ? userInfo.getShiyeQun() : "");
        SpUtils.getInstance(activity).saveString("chanpinchu", userInfo.getChanpinchu() != null ? userInfo.getChanpinchu() : "");
        SpUtils.getInstance(activity).saveString("siteId", userInfo.getSiteId() != null ? userInfo.getSiteId() : "");
        SpUtils.getInstance(activity).saveString("deptCost", userInfo.getDeptCost() != null ? userInfo.getDeptCost() : "");
        SpUtils.getInstance(activity).saveString("dispatchCorporate", userInfo.getDispatchCorporate() != null ? userInfo.getDispatchCorporate() : "");
        // Only employeeType also treats an empty value as missing, and it falls back to a fixed
        // default string rather than to an empty one.
        SpUtils.getInstance(activity).saveString("employeeType", userInfo.getEmployeeType() != null && userInfo.getEmployeeType().length() > 0 ? userInfo.getEmployeeType() : "\u6b63\u5f0f\u5de5");

        // initData checks this flag to skip the screen on the next launch; autoLogin sets it back
        // to 0 before a token login.
        SpUtils.getInstance(activity).saveInt("login_state", 1);
        SpUtils.getInstance(activity).saveString("role", userInfo.getRole() != null ? userInfo.getRole() : "");

        //保存当前登录时间
        SpUtils.getInstance(activity).saveString("currentLoginTime", String.valueOf(System.currentTimeMillis()));
        // The screen is finished after MainActivity opens, so going back from there does not
        // return here.
        dismissDialog();
        openActivity(MainActivity.class);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key never reaches super.onKeyDown: it only opens a confirmation, where
        // confirming calls AppSession exitApp and finishes, and cancelling keeps the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ConfirmDialog confirmDialog = new ConfirmDialog();
            confirmDialog.showConfirm(activity
                    , getString(R.string.tip),
                    getString(R.string.log_out_app_tip), new ConfirmCallback() {
                        @Override
                        public void onInput(boolean isConfirm, String... s) {
                            if (isConfirm) {
                                //退出当前应用
                                AppSession.getInstance().exitApp();
                                finish();
                            }
                        }
                    });
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    //通过启动链接中的akdToken自动登录
    private void autoLogin() {
        // Returns quietly when the activity has no link data, which is also the state after an
        // earlier run cleared it.
        if (getIntent() == null) {
            return;
        }
        if (getIntent().getData() == null) {
            return;
        }
        // getQueryParameter gives null when akdToken is absent, and the isNotEmpty check below
        // rejects that.
        String token = getIntent().getData().getQueryParameter("akdToken");
        // The link is used once, so a later resume does not log in again.
        getIntent().setData(null);
        if (StringUtils.isNotEmpty(token)) {
            // login_state goes to 0 before the token login, so an earlier stored session does not
            // count while this one is pending; saveUserInfo sets it back to 1 on success.
            SpUtils.getInstance(activity).saveInt("login_state", 0);
            try {
                // wifi_address is filled from IpAddressUtils only when empty, so a stored value is
                // kept across logins.
                String ip = SpUtils.getInstance(this).get("wifi_address", "");
                if (StringUtils.isEmpty(ip)) {
                    SpUtils.getInstance(this).saveString("wifi_address", IpAddressUtils.getIpAddress(this));
                }
                // The token is the only entry in the map given to loginWithMap.
                Map<String, String> map = new HashMap<>();
                map.put("akdToken", token);
                ((LoginPresenter) getPresenter()).loginWithMap(this, map);
            } catch (Exception e) {
                // An exception from the address lookup or the presenter call ends here with a
                // fixed failure toast, and login_state stays 0.
                e.printStackTrace();
                ToastUtils.show(this, "登录失败", 5);
            }
        }
    }

    @Override
    @SuppressLint("Override")
    public void onRequestPermissionsResult(final int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper is given 102 as the expected code. On success with requestCode 102 the link
        // login runs, and success with any other code finishes the activity. On failure it asks
        // again, this time only for the storage permissions still denied, under the same code.
        permissionHelper.onRequestPermissionsResult(requestCode, grantResults, 102, new PermissionHelper.PermissionCallback() {
            @Override
            public void onResult(boolean result) {
                if (result) {
                    if (requestCode == 102) {
                        autoLogin();
                    } else {
                        finish();
                    }
                } else {
                    String[] needRequestPermission = permissionHelper.getDeniedPermissions(LogonActivity.this, new String[][]{permissionHelper.STORAGE_PERMISSIONS});
                    permissionHelper.requestPermissions(LogonActivity.this, needRequestPermission, 102);
                }
            }
        });
    }
}
