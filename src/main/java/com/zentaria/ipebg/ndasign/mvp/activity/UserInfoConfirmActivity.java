/*
 * Shows the user's stored name, masked mobile, masked ID number and saved bank card, and lets the
 * user reveal and edit the mobile. On next step it validates the input, queries the bank card, and
 * saves the data that later face verification needs. initData loads the employee fields and asks
 * the presenter for supported banks; the reply in onBankListLoaded fills bankList, bankNameMap and
 * bankNames and sets hasBankList. nextstep runs validateInput and then BankCardQuery, whose
 * callback either calls submitUserInfo or shows the supported-bank dialog. submitUserInfo stores
 * auth_info and calls checkPersonInfo; startFaceVerify later reads auth_info back, and
 * onVerifyResult chooses the photo upload screen or the liveness screen.
 */
package com.zentaria.ipebg.ndasign.mvp.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentaria.ipebg.ndasign.R;
import com.zentaria.ipebg.ndasign.baidu.idl.face.example.FaceLivenessExpActivity;
import com.zentaria.ipebg.ndasign.bean.FaceCertifyParam;
import com.zentaria.ipebg.ndasign.bean.HttpResult;
import com.zentaria.ipebg.ndasign.bean.RealNameAuthParam;
import com.zentaria.ipebg.ndasign.bean.SupportBankInfoBean;
import com.zentaria.ipebg.ndasign.bean.VerifyPersonParam;
import com.zentaria.ipebg.ndasign.dialog.MessageDialog;
import com.zentaria.ipebg.ndasign.dialog.BaseDialog;
import com.zentaria.ipebg.ndasign.http.ResponseCallback;
import com.zentaria.ipebg.ndasign.mvp.base.BaseActivity;
import com.zentaria.ipebg.ndasign.mvp.presenter.FaceCertifyPresenter;
import com.zentaria.ipebg.ndasign.mvp.view.FaceCertifyView;
import com.zentaria.ipebg.ndasign.utils.AppInitializer;
import com.zentaria.ipebg.ndasign.utils.BankCardQuery;
import com.zentaria.ipebg.ndasign.utils.DataMaskUtils;
import com.zentaria.ipebg.ndasign.utils.SpUtils;
import com.zentaria.ipebg.ndasign.utils.StringUtils;
import com.zentaria.ipebg.ndasign.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人信息完善页面
 */
public class UserInfoConfirmActivity extends BaseActivity implements FaceCertifyView {
    @BindView(R.id.toolbar_left)
    ImageView toolbarLeft;
    @BindView(R.id.toolbar_leftTxt)
    TextView toolbarLeftTxt;
    @BindView(R.id.toolbar_leftview)
    LinearLayout toolbarLeftview;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_righttv)
    TextView toolbarRighttv;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_mobile)
    EditText editMobile;
    @BindView(R.id.img_eye)
    ImageView imgEye;
    @BindView(R.id.edit_certNO)
    EditText editCertNO;
    @BindView(R.id.edit_bankNO)
    EditText editBankNO;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    private MessageDialog messageDialog;
    /**
     * While false, the mobile field shows a masked value and is disabled; onViewClicked toggles
     * it.
     */
    boolean mobileVisible = false;

    /**
     * Unmasked mobile number. The field may hold only the masked form, so this value, not the
     * field text, is what gets validated and submitted.
     */
    private String mobile = "";
    private String empNo;
    private String siteId;
    private String employeeType;
    /**
     * Filled by onBankListLoaded; nextstep limits cards to bankNameMap only when hasBankList is
     * true and this list is non-empty.
     */
    private List<SupportBankInfoBean> bankList;
    /**
     * Comma-joined bank names, used in the hint text and in the unsupported-bank dialog.
     */
    private String bankNames;
    /**
     * Maps bank code to bank name; only its keys are read, to test whether a card's bank is
     * supported.
     */
    private Map<String, String> bankNameMap;

    @Override
    @NonNull
    public FaceCertifyPresenter createPresenter() {
        return new FaceCertifyPresenter(getApp());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name_shiji;
    }

    @Override
    protected void initViews() {
        // Name and bank card are shown as stored, while mobile and ID number are masked; the ID
        // number is never read back from this field, because submitUserInfo and validateInput take
        // it from storage.
        editName.setText(SpUtils.getInstance(UserInfoConfirmActivity.this).get("urealname", ""));
        editMobile.setText(DataMaskUtils.maskMobile(SpUtils.getInstance(activity).get("mobile", "")));
        editCertNO.setText(DataMaskUtils.maskCertNo(SpUtils.getInstance(UserInfoConfirmActivity.this).
                get("certificateNo", "")));
        editBankNO.setText(SpUtils.getInstance(UserInfoConfirmActivity.this).get("key_bank_card", ""));
        // Starts disabled, because mobileVisible begins false.
        updateMobileEditable();
    }

    @Override
    protected void initData() {
        toolbarLeftTxt.setText(getString(R.string.back));
        toolbarLeft.setImageResource(R.drawable.return2);
        toolbarTitle.setText(R.string.user_info);
        // Seeds the unmasked mobile from storage, since the field holds only the masked form.
        mobile = SpUtils.getInstance(activity).get("mobile", "");
        // The supported-bank query below uses empNo, siteId and employeeType; its reply arrives in
        // onBankListLoaded.
        empNo = SpUtils.getInstance(activity).get("uname", "");
        siteId = SpUtils.getInstance(activity).get("siteId", "");
        employeeType = SpUtils.getInstance(activity).get("employeeType", "");
        ((FaceCertifyPresenter) getPresenter()).querySupportBank(empNo, siteId, employeeType);
    }

    @Override
    protected void initListeners() {
        editMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field clears mobile; text that contains '*' is ignored, so mobile
                // changes only when the field holds plain characters that were typed or revealed.
                if (s != null && s.toString().length() == 0) {
                    mobile = "";
                } else if (s != null && !s.toString().contains("*") && s.length() > 0) {
                    mobile = s.toString();
                }
            }
        });
        // The toolbar back view only finishes this screen.
        toolbarLeftview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The field is editable only while the full number is shown, which keeps masked characters out
     * of what the watcher copies into mobile.
     */
    private void updateMobileEditable() {
        if (mobileVisible) {
            editMobile.setEnabled(true);
        } else {
            editMobile.setEnabled(false);
        }
    }


    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void startFaceVerify() {
        // Needs auth_info saved by submitUserInfo; if none is stored, or the JSON parses to null,
        // verification does not start.
        String authInfo = SpUtils.getInstance(this).get("auth_info", "");
        if (!StringUtils.isNotEmpty(authInfo)) {
            return;
        }
        Type type = new TypeToken<RealNameAuthParam>() {
        }.getType();
        Gson parseJson = new Gson();
        RealNameAuthParam param = parseJson.fromJson(authInfo, type);

        if (param == null) {
            return;
        }
        // Only name and usid are set; the outcome arrives in onVerifyResult or onVerifyError.
        FaceCertifyParam faceCertifyParam = new FaceCertifyParam();
        faceCertifyParam.setName(param.getName());
        faceCertifyParam.setUsid(param.getCertNO());
        ((FaceCertifyPresenter) getPresenter()).faceCertify(this, faceCertifyParam);
    }

    @Override
    public void onVerifyError(String error) {
        dismissDialog();
        ToastUtils.show(this, error, 1);
    }


    /**
     * 处理人脸验证结果
     *
     * @param result 为 "false" 时进入头像上传页，否则进入活体检测
     */
    @Override
    public void onVerifyResult(String result) {
        // Exact match on the string "false" opens the photo upload screen; any other value,
        // including an empty string, opens liveness.
        if (result.equals("false")) {
            openActivity(UpLoadUserImgActivity.class);
        } else {
            openActivity(FaceLivenessExpActivity.class);
        }
    }

    @Override
    public void onBankListLoaded(final HttpResult result) {

        // That code sets hasBankList to false, so nextstep accepts any validated card; every other
        // reply turns the bank restriction on.
        if (TextUtils.equals("ERR_SIGN_4038", result.getCode())) {
            hasBankList = false;
        } else {
            hasBankList = true;
            // A null or empty list leaves hasBankList true but bankList empty, and nextstep then
            // applies no restriction.
            bankList = (List<SupportBankInfoBean>) result.getData();
            if (bankList != null && !bankList.isEmpty()) {
                bankNameMap = new HashMap<>(bankList.size());
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < bankList.size(); i++) {
                    bankNameMap.put(bankList.get(i).getBankNo(), bankList.get(i).getBankName());
                    sb.append(bankList.get(i).getBankName()).append(",");
                }
                // Drops the trailing comma: banks A and B build "A,B," and end as "A,B".
                bankNames = sb.substring(0, sb.length() - 1);
                tvBankName.setText(String.format("支持以下银行卡：%s", bankNames));
                tvBankName.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showLoading(int pullToRefresh) {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    public void onError(String error) {
        dismissDialog();
        ToastUtils.show(this, error, 1);
    }

    @Override
    public void readUserName() {
        SpUtils.getInstance(activity).get("uname", "");
    }

    @Override
    public void onTokenReceived(String token) {
        // Saves the received token under the key token.
        SpUtils.getInstance(activity).saveString("token", token);
        RealNameAuthParam param = new RealNameAuthParam();
        param.setName(editName.getText().toString().trim());
        param.setMobile(SpUtils.getInstance(activity).get("mobile", ""));
        param.setCertNO(SpUtils.getInstance(UserInfoConfirmActivity.this).get("certificateNo", ""));
        param.setBankNO(editBankNO.getText().toString().trim());
    }

    @OnClick(R.id.img_eye)
    public void onViewClicked() {
        // Revealing shows the full mobile and enables editing; hiding masks it again and disables
        // the field.
        if (!mobileVisible) {
            imgEye.setImageResource(R.drawable.eye_show);
            mobileVisible = true;
            editMobile.setText(mobile);
        } else {
            imgEye.setImageResource(R.drawable.eye_close);
            mobileVisible = false;
            editMobile.setText(DataMaskUtils.maskMobile(mobile));
        }
        updateMobileEditable();
    }

    private boolean hasBankList = false;

    @OnClick(R.id.btn_next_step)
    public void nextstep() {
        // Stops at the first invalid field, and validateInput shows a toast naming it.
        if (!validateInput()) {
            return;
        }

        final String bankCard = editBankNO.getText().toString().trim();
        // A blank card skips the lookup and submits with isBankValid false and an empty bank code.
        if (!TextUtils.isEmpty(bankCard)) {
            showLoading(0);

            // The lookup runs through a callback; the loading dialog shown above is dismissed in
            // every branch.
            BankCardQuery.query(bankCard, new ResponseCallback() {
                @Override
                public String onSuccess(Object object) {
                    String data = (String) object;
                    return parseResponse(data);
                }

                @Override
                public void onFailure(String code, String msg) {
                    dismissDialog();
                    submitUserInfo(false, "");
                }

                public String parseResponse(String data) {

                    if (!TextUtils.isEmpty(data) ) {
                        try {
                            JSONObject obj = new JSONObject(data);
                            // Only stat "ok" together with validated true counts as a good card;
                            // bank supplies the code checked against bankNameMap.
                            String stat = obj.optString("stat", "");
                            String cardType = obj.optString("cardType");
                            String bankCode = obj.optString("bank");
                            boolean validated = obj.optBoolean("validated", false);

                            if (TextUtils.equals("ok", stat) && validated) {
                                // If a non-empty supported list was loaded, the card's bank code
                                // must be a key of bankNameMap, otherwise the dialog lists the
                                // allowed banks and nothing is submitted; with no list, any
                                // validated card is submitted.
                                if (hasBankList && null != bankList && bankList.size() > 0) {
                                    if (bankNameMap.containsKey(bankCode)) {
                                        submitUserInfo(true, bankCode);
                                    } else {
                                        showSupportBankDialog();
                                    }
                                } else {
                                    submitUserInfo(true, bankCode);
                                }
                            } else {
                                // An invalid card only shows a toast, and the user stays on this
                                // screen.
                                ToastUtils.show(UserInfoConfirmActivity.this, "请输入正确的银行卡号", 0);
                            }
                        } catch (JSONException e) {
                            // Unparseable JSON is handled like a failed lookup and submits without
                            // a bank code.
                            submitUserInfo(false, "");
                        } finally {
                            dismissDialog();
                        }

                    } else {
                        dismissDialog();
                        submitUserInfo(false, "");
                    }
                    // onSuccess returns null in every branch here.
                    return null;
                }
            });

        }else{
            submitUserInfo(false, "");
        }
    }

    private void showSupportBankDialog() {
        // The dialog is built only once and reused, so its message keeps the bankNames value from
        // when it was first shown.
        if (messageDialog == null) {
            messageDialog = new MessageDialog(this);
            messageDialog.setMessage(String.format("仅支持以下银行的卡：%s", bankNames));
            messageDialog.setCancelable(true);
            messageDialog.setLeftButtonVisibility(View.GONE);
            messageDialog.setRightButtonText(getString(R.string.sure));
        }
        messageDialog.setRightClickListener(new BaseDialog.DialogClickListener() {
            @Override
            public void onRightClick(View v) {
                messageDialog.dismiss();
            }
        });
        if (messageDialog != null && !messageDialog.isShowing()) {
            messageDialog.show();
        }
    }

    private void submitUserInfo(boolean isBankValid, String bankCode) {
        // Saves the unmasked mobile under auth_mobile before the requests are built.
        SpUtils.getInstance(UserInfoConfirmActivity.this).saveString("auth_mobile", mobile);
        // 创建系统实名认证数据对象
        RealNameAuthParam param = new RealNameAuthParam();
        param.setName(editName.getText().toString().trim());
        param.setMobile(mobile);
        param.setCertNO(SpUtils.getInstance(UserInfoConfirmActivity.this).get("certificateNo", ""));
        param.setBankNO(editBankNO.getText().toString().trim());

        // Only a card confirmed by the lookup is saved as key_bank_card, which initViews shows on
        // a later visit.
        if (isBankValid) {
            SpUtils.getInstance(UserInfoConfirmActivity.this).saveString("key_bank_card",
                    editBankNO.getText().toString().trim());
        }

        // This auth_info JSON is what startFaceVerify and UpLoadUserImgActivity later parse back
        // into RealNameAuthParam.
        SpUtils.getInstance(UserInfoConfirmActivity.this).saveString("auth_info",
                new Gson().toJson(param));

        // 创建身份校验数据对象
        VerifyPersonParam verifyPersonParam = new VerifyPersonParam();
        // The same person data feeds the identity check, plus the bank code from the lookup, which
        // is empty when there was no successful lookup.
        verifyPersonParam.setName(editName.getText().toString().trim());
        verifyPersonParam.setTel(mobile);
        verifyPersonParam.setIdNum(SpUtils.getInstance(UserInfoConfirmActivity.this).get("certificateNo", ""));
        verifyPersonParam.setCardNum(editBankNO.getText().toString().trim());
        verifyPersonParam.setBankCode(bankCode);

        ((FaceCertifyPresenter) getPresenter()).checkPersonInfo(verifyPersonParam);
    }

    private boolean validateInput() {
        if (StringUtils.isEmpty(editName.getText().toString().trim())) {
            ToastUtils.show(this, getString(R.string.please_input_name), 0);
            return false;
        }
        // These checks use the stored unmasked mobile, not the field text.
        if (StringUtils.isEmpty(mobile)) {
            ToastUtils.show(this, getString(R.string.please_input_mobile), 0);
            return false;
        }
        // The mobile must start with 1 and be exactly 11 characters: 12345678901 passes, and
        // 1234567890 (10 characters) fails.
        if (!(mobile.startsWith("1"))
                || mobile.length() != 11) {
            ToastUtils.show(this, getString(R.string.please_input_correct_mobile), 0);
            return false;
        }
        // The ID number comes only from storage; the masked field is not read.
        if (StringUtils.isEmpty(SpUtils.getInstance(UserInfoConfirmActivity.this).get("certificateNo", ""))) {
            ToastUtils.show(this, getString(R.string.please_input_idcard), 0);
            return false;
        }

        String bankCard = editBankNO.getText().toString().trim();
        // A card is optional, but a non-empty one must pass both the AppInitializer format check
        // and BankCardQuery.isValid.
        if (!TextUtils.isEmpty(bankCard) && (!AppInitializer.isValidFormat(bankCard) || !BankCardQuery.isValid(bankCard))) {
            ToastUtils.show(this, getString(R.string.please_input_correct_bank), 0);
            return false;
        }

        return true;
    }
}
