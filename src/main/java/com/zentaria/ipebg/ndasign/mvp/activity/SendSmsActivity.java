/*
 * Sends a one-time code to the signer, checks the typed code, then confirms the signing, each step
 * through VerifyCodePresenter with the answer coming back through the VerifyCodeView callbacks.
 * The signer's name, mobile and certificate number are read once in readIntentExtras and reused
 * for both the send and the confirmation requests. The value a successful send returns is kept in
 * smsPreCode and sent back with the typed code, so committing before any send succeeded confirms
 * with an empty smsPreCode.
 */
package com.zentaria.ipebg.ndasign.mvp.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.zentaria.ipebg.ndasign.R;
import com.zentaria.ipebg.ndasign.bean.Contract;
import com.zentaria.ipebg.ndasign.bean.RealNameAuthParam;
import com.zentaria.ipebg.ndasign.bean.SendSMSParam;
import com.zentaria.ipebg.ndasign.bean.StartSignVO;
import com.zentaria.ipebg.ndasign.bean.SureToSignParam;
import com.zentaria.ipebg.ndasign.bean.WaitSignContractVO;
import com.zentaria.ipebg.ndasign.mvp.base.BaseActivity;
import com.zentaria.ipebg.ndasign.mvp.presenter.VerifyCodePresenter;
import com.zentaria.ipebg.ndasign.mvp.view.VerifyCodeView;
import com.zentaria.ipebg.ndasign.utils.DataMaskUtils;
import com.zentaria.ipebg.ndasign.utils.SpUtils;
import com.zentaria.ipebg.ndasign.utils.StringUtils;
import com.zentaria.ipebg.ndasign.utils.ToastUtils;

import java.util.ArrayList;

/**
 * Confirms a started signing with an SMS code: sends the code to the signer's mobile, checks it,
 * then confirms the signing. Returns RESULT_OK to a caller that waits for it, else opens the
 * main screen.
 */
public class SendSmsActivity extends BaseActivity implements VerifyCodeView {
    /**
     * Read from the intent extras; initViews reads its mobile unconditionally, so the launching
     * intent must carry it even when it also passes a documentId.
     */
    private StartSignVO startSignVO;
    /**
     * Starts empty so the fallback branch can fill single fields; replaced as a whole when stored
     * auth_info JSON exists.
     */
    private RealNameAuthParam signer = new RealNameAuthParam();
    private String documentId;
    private String smsPreCode = "";
    private EditText codeEdit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_sms;
    }

    @Override
    public String getTitleText() {
        return "短信验证";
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
    protected void readIntentExtras() {
        startSignVO = (StartSignVO) getIntent().getSerializableExtra("startSignVO");
        // An explicit documentId extra wins over the one in startSignVO, for example an extra "D1"
        // is used even if startSignVO holds another id.
        documentId = getIntent().hasExtra("documentId") ? getIntent().getStringExtra("documentId") : startSignVO.getDocumentId();
        String authInfo = SpUtils.getInstance(this).get("auth_info", "");
        // Stored auth_info JSON takes precedence; otherwise name, mobile and certificate number
        // come from three separate stored keys and no bank number is set here.
        if (StringUtils.isNotEmpty(authInfo)) {
            signer = new Gson().fromJson(authInfo, RealNameAuthParam.class);
        } else {
            signer.setName(SpUtils.getInstance(this).get("urealname", ""));
            signer.setMobile(SpUtils.getInstance(this).get("mobile", ""));
            signer.setCertNO(SpUtils.getInstance(this).get("certificateNo", ""));
        }
    }

    @Override
    protected void initViews() {
        codeEdit = (EditText) findViewById(R.id.act_sms_code);
        // The displayed number prefers startSignVO's mobile, but the send request below uses the
        // signer's mobile, so the two can differ; only a masked form is shown.
        String mobile = StringUtils.isNotEmpty(startSignVO.getMobile()) ? startSignVO.getMobile() : signer.getMobile();
        ((TextView) findViewById(R.id.act_sms_mobile)).setText(DataMaskUtils.maskMobile(mobile));
        findViewById(R.id.act_sms_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SendSMSParam param = new SendSMSParam();
                param.setAuthUserName(signer.getName());
                param.setAuthMobile(signer.getMobile());
                param.setAuthID(signer.getCertNO());
                param.setAuthBankNO(signer.getBankNO());
                param.setSignUserId(SpUtils.getInstance(SendSmsActivity.this).get("uname", ""));
                param.setDeviceInfo(SpUtils.getInstance(SendSmsActivity.this).get("deviceInfo", ""));
                param.setUserLocation(SpUtils.getInstance(SendSmsActivity.this).get("location_address", ""));
                ((VerifyCodePresenter) getPresenter()).sendSms(param);
            }
        });
        findViewById(R.id.act_sms_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input that is blank after trimming stops here with a toast, so the presenter
                // only sees a non-empty code.
                if (StringUtils.isEmpty(codeEdit.getText().toString().trim())) {
                    ToastUtils.show(SendSmsActivity.this, "请输入验证码", 5);
                    return;
                }
                ((VerifyCodePresenter) getPresenter()).checkVerifyCode(codeEdit.getText().toString().trim());
            }
        });
    }

    @Override
    public void onSendSmsSuccess(String data, String msg) {
        smsPreCode = data;
        ToastUtils.show(this, "验证码已发送", 5);
    }

    @Override
    public void onSendSmsError(String error) {
        ToastUtils.show(this, error, 5);
    }

    @Override
    public void onVerifyCodeSuccess() {
        // Runs after the presenter accepts the code; the field is read again here, so the
        // confirmation carries what the field holds at this moment.
        SureToSignParam param = new SureToSignParam();
        param.setAuthUserName(signer.getName());
        param.setAuthMobile(signer.getMobile());
        param.setAuthID(signer.getCertNO());
        param.setAuthBankNO(signer.getBankNO());
        param.setSmsPreCode(smsPreCode);
        param.setVerifySmsCode(codeEdit.getText().toString().trim());
        param.setDocumentId(documentId);
        param.setSignUserId(SpUtils.getInstance(this).get("uname", ""));
        String contracts = SpUtils.getInstance(this).get("waitSigncontracts", "");
        // With no waiting contracts stored, contractIds stays unset; otherwise the stored JSON is
        // parsed and its list cast to ArrayList, which Gson builds for List fields.
        if (StringUtils.isNotEmpty(contracts)) {
            WaitSignContractVO waiting = new Gson().fromJson(contracts, new TypeToken<WaitSignContractVO>() {
            }.getType());
            param.setContractIds((ArrayList<Contract>) waiting.getWaitSignContacts());
        }
        param.setDeviceInfo(SpUtils.getInstance(this).get("deviceInfo", ""));
        param.setUserLocation(SpUtils.getInstance(this).get("location_address", ""));
        ((VerifyCodePresenter) getPresenter()).sureToSign(param);
    }

    @Override
    public void onSignSuccess() {
        ToastUtils.show(this, getString(R.string.nda_sign_success_tip), 5);
        // The result is set before finish so a caller that used startActivityForResult receives
        // RESULT_OK; without such a caller getCallingActivity is null and the main screen is
        // opened with CLEAR_TOP instead.
        setResult(RESULT_OK);
        if (getCallingActivity() == null) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void onError(String message) {
        dismissDialog();
        ToastUtils.show(this, message, 5);
    }

    @Override
    public void showLoading(int pullToRefresh) {
        // The argument is ignored; every loading request shows the same dialog.
        showDialog();
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new VerifyCodePresenter(getApp());
    }
}
