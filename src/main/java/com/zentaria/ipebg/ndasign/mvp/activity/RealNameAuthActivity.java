/*
 * Collects name, ID number, mobile and bank card, prefilled from preferences, and sends them with
 * device and location data to FaceCertifyPresenter.verifyPersonStatus. The presenter answers
 * through FaceCertifyView: showLoading opens the dialog, onError or onVerifyError close it with a
 * toast, and startFaceVerify handles a pass. The remaining callbacks do nothing on this screen.
 */
package com.zentaria.ipebg.ndasign.mvp.activity;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.zentaria.ipebg.ndasign.R;
import com.zentaria.ipebg.ndasign.bean.HttpResult;
import com.zentaria.ipebg.ndasign.bean.RealNameAuthParam;
import com.zentaria.ipebg.ndasign.bean.VerifyPersonParam;
import com.zentaria.ipebg.ndasign.mvp.base.BaseActivity;
import com.zentaria.ipebg.ndasign.mvp.presenter.FaceCertifyPresenter;
import com.zentaria.ipebg.ndasign.mvp.view.FaceCertifyView;
import com.zentaria.ipebg.ndasign.utils.SpUtils;
import com.zentaria.ipebg.ndasign.utils.StringUtils;
import com.zentaria.ipebg.ndasign.utils.ToastUtils;

/**
 * Three-factor check for the FACTORS_THREE route: name, ID number, mobile and bank card are
 * verified with verifyPerson; on success auth_info is stored and the contract page opens.
 */
public class RealNameAuthActivity extends BaseActivity implements FaceCertifyView {
    private EditText name, idCard, mobile, bankCard;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name_auth;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.user_info);
    }

    @Override
    public String getLeftText() {
        return getString(R.string.back);
    }

    @Override
    public void onLeftClick() {
        super.onLeftClick();
        finish();
    }

    @Override
    protected void initViews() {
        name = (EditText) findViewById(R.id.act_realname_name);
        idCard = (EditText) findViewById(R.id.act_realname_idcard);
        mobile = (EditText) findViewById(R.id.act_realname_mobile);
        bankCard = (EditText) findViewById(R.id.act_realname_bank);
        name.setText(SpUtils.getInstance(this).get("urealname", ""));
        idCard.setText(SpUtils.getInstance(this).get("certificateNo", ""));
        mobile.setText(SpUtils.getInstance(this).get("mobile", ""));
        findViewById(R.id.act_realname_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
    }

    private void next() {
        // The checks stop at the first failure: name and ID only need to be non-empty, the mobile
        // must pass StringUtils.isMobile, and the bank card only needs some text.
        if (StringUtils.isEmpty(text(name))) {
            ToastUtils.show(this, getString(R.string.please_input_name), 0);
        } else if (StringUtils.isEmpty(text(idCard))) {
            ToastUtils.show(this, getString(R.string.please_input_idcard), 0);
        } else if (!StringUtils.isMobile(text(mobile))) {
            ToastUtils.show(this, getString(R.string.please_input_correct_mobile), 0);
        } else if (StringUtils.isEmpty(text(bankCard))) {
            ToastUtils.show(this, getString(R.string.please_input_correct_bank), 0);
        } else {
            VerifyPersonParam param = new VerifyPersonParam();
            param.setName(text(name));
            param.setIdNum(text(idCard));
            param.setTel(text(mobile));
            param.setCardNum(text(bankCard));
            // deviceInfo and location_address are sent as stored, or as empty strings when
            // preferences lack them.
            param.setDeviceInfo(SpUtils.getInstance(this).get("deviceInfo", ""));
            param.setUserLocation(SpUtils.getInstance(this).get("location_address", ""));
            ((FaceCertifyPresenter) getPresenter()).verifyPersonStatus(param);
        }
    }

    /**
     * Every check and both parameter objects use the trimmed text, so input that is only spaces
     * counts as empty.
     */
    private static String text(EditText edit) {
        return edit.getText().toString().trim();
    }

    /**
     * The check passed: the verified identity is kept as auth_info for the signing screens.
     */
    @Override
    public void startFaceVerify() {
        // The values are read again from the fields when the success callback runs, not copied
        // from the request that was sent.
        RealNameAuthParam param = new RealNameAuthParam();
        param.setName(text(name));
        param.setCertNO(text(idCard));
        param.setMobile(text(mobile));
        param.setBankNO(text(bankCard));
        // auth_info holds the Gson JSON of the RealNameAuthParam and replaces any earlier value.
        SpUtils.getInstance(this).saveString("auth_info", new Gson().toJson(param));
        openActivity(WebViewContractActivity.class);
        finish();
    }

    @Override
    public void onVerifyError(String error) {
        // A failed verification is handled like any other error: the dialog closes and the message
        // is shown as a toast.
        onError(error);
    }

    @Override
    public void onError(String error) {
        dismissDialog();
        ToastUtils.show(this, error, 1);
    }

    @Override
    public void onVerifyResult(String result) {
    }

    @Override
    public void onBankListLoaded(HttpResult result) {
    }

    /**
     * The pullToRefresh argument is ignored; any loading signal opens the same dialog.
     */
    @Override
    public void showLoading(int pullToRefresh) {
        showDialog();
    }

    @Override
    public void readUserName() {
    }

    @Override
    public void onTokenReceived(String token) {
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new FaceCertifyPresenter(getApp());
    }
}
