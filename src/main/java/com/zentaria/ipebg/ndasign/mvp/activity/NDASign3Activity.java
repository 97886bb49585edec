/*
 * Drives the signing of one NDA form. It shows the agreement text with the signer's details filled
 * in, collects a handwritten signature from HandSignActivity, and sends a start-sign request
 * through SignPresenter. A successful start opens SendSmsActivity, and onSignSuccess then offers a
 * return to MainActivity. Fields carry the state between these steps: readIntentExtras fills
 * formNo, applyInfo and the other form details, onActivityResult supplies handImgUrl, and commit()
 * reads both along with values saved in SpUtils. Request code 1 ties the hand-signature launch to
 * its result, and 500 does the same for SMS verification.
 */
package com.zentaria.ipebg.ndasign.mvp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentaria.ipebg.ndasign.R;
import com.zentaria.ipebg.ndasign.bean.CreateNDAFormParam;
import com.zentaria.ipebg.ndasign.bean.RealNameAuthParam;
import com.zentaria.ipebg.ndasign.bean.StartSignParam;
import com.zentaria.ipebg.ndasign.bean.StartSignVO;
import com.zentaria.ipebg.ndasign.dialog.ConfirmDialog;
import com.zentaria.ipebg.ndasign.dialog.ConfirmCallback;
import com.zentaria.ipebg.ndasign.mvp.base.BaseActivity;
import com.zentaria.ipebg.ndasign.mvp.presenter.SignPresenter;
import com.zentaria.ipebg.ndasign.mvp.view.SignView;
import com.zentaria.ipebg.ndasign.utils.BitmapUtils;
import com.zentaria.ipebg.ndasign.utils.LocationUtils;
import com.zentaria.ipebg.ndasign.utils.SpUtils;
import com.zentaria.ipebg.ndasign.utils.StringUtils;
import com.zentaria.ipebg.ndasign.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class NDASign3Activity extends BaseActivity implements SignView {

    @BindView(R.id.act_ndasign3_commit)
    Button commit;
    @BindView(R.id.act_ndasign3_cancel)
    Button btnCancel;
    @BindView(R.id.act_ndasign3_signorSign)
    TextView signorSign;
    @BindView(R.id.act_ndasign3_certificateType)
    TextView certificateType;
    @BindView(R.id.act_ndasign3_certificateNo)
    TextView certificateNo;
    @BindView(R.id.act_ndasign3_startDate)
    TextView startDate;
    @BindView(R.id.checkbox_shenfenzheng)
    CheckBox checkboxShenfenzheng;
    @BindView(R.id.checkbox_taibao)
    CheckBox checkboxTaibao;
    @BindView(R.id.checkbox_huzhao)
    CheckBox checkboxHuzhao;
    @BindView(R.id.checkbox_sure)
    CheckBox checkboxSure;
    @BindView(R.id.act_ndasign3_signbt1)
    TextView signbt1;
    @BindView(R.id.act_ndasign3_witnessSign)
    TextView witnessSign;
    @BindView(R.id.layout_bottom)
    RelativeLayout layoutBottom;
    @BindView(R.id.act_ndasign3_filecontent)
    org.sufficientlysecure.htmltextview.HtmlTextView filecontent;
    @BindView(R.id.act_ndasign_headimg)
    ImageView headimg;

    /**
     * Set only on the "sign" path, and only when the intent carries applyUserInfo. showFileContent
     * fills and shows the agreement only when this is non-null.
     */
    private CreateNDAFormParam applyInfo;

    /**
     * Becomes true when SendSmsActivity returns RESULT_OK for request 500.
     */
    private boolean signed = false;


    String formNo;
    String certificateTypeStr;
    String certificateNoStr;
    String group ;
    String carrerGroup;
    String productGroup;
    String caseNo;
    String startTime;

    String type;

    String documentId;
    /**
     * Stays empty until HandSignActivity returns a result, and commit() refuses to proceed while
     * it is empty.
     */
    String handImgUrl = "";
    String userSignUrl = "";
    private String zhuanan;

    @NonNull
    @Override
    public SignPresenter createPresenter() {
        return new SignPresenter(getApp());
    }

    @Override
    public String getTitleText() {
        return getString(R.string.nda_sign_title);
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
    protected int getLayoutId() {
        return R.layout.activity_ndasign3;
    }

    @Override
    public int getLeftIconRes() {
        return R.drawable.return2;
    }

    @Override
    protected void readIntentExtras() {


        type = getIntent().getExtras().getString("type");
        // Only "tasksign" and "sign" read extras and show the commit button, and "tasksign" takes
        // just the form number. "record" or any other type reads nothing here but still gets the
        // checkbox text and the agreement request below.
        if (type.equals("tasksign")) {

            formNo = getIntent().getExtras().getString("formNo");

            commit.setVisibility(Button.VISIBLE);
        }
        else if(type.equals("sign")){

            formNo = getIntent().getExtras().getString("formNo");

            certificateTypeStr = getIntent().getExtras().getString("certificateTypestr");
            certificateNoStr = getIntent().getExtras().getString("certificateNostr");
            group = getIntent().getExtras().getString("group");
            carrerGroup = getIntent().getExtras().getString("carrerGroup");
            productGroup = getIntent().getExtras().getString("productGroup");
            caseNo = getIntent().getExtras().getString("caseNo");
            startTime = getIntent().getExtras().getString("startTime");
            // documentId and zhuanan default to an empty string when absent, so on this path
            // putExtra and the text replacement never receive null for them.
            documentId = getIntent().getExtras().getString("documentId", "");
            zhuanan = getIntent().getExtras().getString("zhuanan","");
            if (getIntent().hasExtra("applyUserInfo")){
                applyInfo = (CreateNDAFormParam) getIntent().getSerializableExtra("applyUserInfo");
                signorSign.setText(applyInfo.getSignuserName());
            }

            commit.setVisibility(Button.VISIBLE);
            certificateType.setText(certificateTypeStr);
            certificateNo.setText(certificateNoStr);
            startDate.setText(startTime);

            // checkboxShenfenzheng is preset checked on this path; the other two certificate boxes
            // keep whatever state the layout gives them.
            checkboxShenfenzheng.setChecked(true);
        }
        else if(type.equals("record")){
        }

        // Html.fromHtml turns the br tag into a line break, so the two language versions appear on
        // separate lines.
        checkboxSure.setText(Html.fromHtml(
                "I confirm that I fully understand the meaning of this undertaking and agree to abide by all the obligations contained in this undertaking.<br>"
                + "我確認完全理解本承諾書所規定之含義，並同意遵守本承諾書所載之所有義務。"));

        ((SignPresenter) getPresenter()).getAgreementUrl();

    }

    @Override
    protected void initListeners() {
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initViews() {

    }

    @OnClick(R.id.act_ndasign3_commit)
    public void commit()
    {

        // Nothing is sent until the user has ticked the confirmation box and signed by hand.
        if (!checkboxSure.isChecked()) {
            ToastUtils.show(this, getString(R.string.please_make_sure_to_sign), 5);
            return;
        }
        if (StringUtils.isEmpty(handImgUrl)) {
            ToastUtils.show(this, "请先手写签名", 5);
            return;
        }

        StartSignParam startSignParam = new StartSignParam();

        String deviceInfo = SpUtils.getInstance(getApp()).get("deviceInfo",
                "");
        startSignParam.setDeviceInfo(deviceInfo);

        String location = SpUtils.getInstance(this).get("location_address", "");
        // Commit stops with a prompt when location services are off; the saved address is still
        // the one read above.
        if (!LocationUtils.isLocationEnabled(this)){
            ToastUtils.show(this, "请开启定位服务", 5);
            return;
        }
        startSignParam.setUserLocation(location);
        startSignParam.setSignImg(handImgUrl);
        startSignParam.setFormNo(formNo);

        //读取保存的实名认证信息
        String realNameAuthInfo = SpUtils.getInstance(this).get("auth_info", "");
        // Saved real-name data is stored as JSON. When it is missing or parses to null, the signer
        // name, mobile, certificate and bank numbers stay unset on the request.
        if (!StringUtils.isEmpty(realNameAuthInfo)){
            Gson gson = new Gson();
            RealNameAuthParam realNameAuthParam = gson.fromJson(realNameAuthInfo, new TypeToken<RealNameAuthParam>(){}.getType());
            if (realNameAuthParam != null){
                startSignParam.setSignuserName(realNameAuthParam.getName());
                startSignParam.setSignMObile(realNameAuthParam.getMobile());
                startSignParam.setCertificateNO(realNameAuthParam.getCertNO());
                startSignParam.setBankNO(realNameAuthParam.getBankNO());
            }
        }

        ((SignPresenter) getPresenter()).startSign(startSignParam);
    }
    @OnClick(R.id.act_ndasign3_signbt1)
    public void signByHand()
    {
        // For "record" the tap is ignored; other types open HandSignActivity with request code 1,
        // which onActivityResult maps to handImgUrl.
        if(!type.equals("record")) {
            Bundle bundle = new Bundle();

            bundle.putString("type", type);
            bundle.putString("signtype", "signor");
            Intent intent = new Intent(activity,
                    HandSignActivity.class);

            intent.putExtras(bundle);

            startActivityForResult(intent, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, leaving handImgUrl and signed unchanged.
        if (resultCode == RESULT_OK){
            if (requestCode == 1){
                handImgUrl = data.getStringExtra("handImgUrl");
            }else if (requestCode == 500){
                signed = true;
            }

        }
    }

    @Override
    public void onSignSuccess() {


        new ConfirmDialog().showConfirm(activity, getString(R.string.tip), getString(R.string.nda_sign_success_tip), new ConfirmCallback() {
            @Override
            public void onInput(boolean isOk, String... inputValue) {

                if (isOk) {
                    Intent intent = new Intent(NDASign3Activity.this, MainActivity.class);
                    // CLEAR_TOP removes every activity above an existing MainActivity in the task,
                    // so the signing screens leave the back stack, and finish() closes this one
                    // too. Declining leaves the user on this screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void onStartSignSuccess(StartSignVO startSignVO) {
        // Checked again because the box can be cleared between commit() and this callback; in that
        // case the SMS step is not opened.
        if (!checkboxSure.isChecked()) {
            ToastUtils.show(this, getString(R.string.please_make_sure_to_sign), 5);
            return;
        }

        Intent intent = new Intent(this, SendSmsActivity.class);
        intent.putExtra("startSignVO", startSignVO);
        intent.putExtra("formNo", formNo);
        intent.putExtra("documentId", documentId);
        // For request code 500, onActivityResult sets signed when the SMS screen reports
        // RESULT_OK.
        startActivityForResult(intent, 500);
    }


    @Override
    public void showHeadImage(String headImg) {
        headimg.setVisibility(View.VISIBLE);

        // Malformed Base64 input makes decode throw IllegalArgumentException, and the image view
        // has already been made visible by then.
        byte[] decodedString = Base64.decode(headImg, Base64.DEFAULT);
        Bitmap bitmap = BitmapUtils.decodeBytes(decodedString);
        headimg.setImageBitmap(bitmap);
    }

    //显示文件内容
    @Override
    public void showFileContent(String content) {

        // Null or empty content leaves the view untouched.
        if (content==null || content.length() == 0) {
            return;
        }

        if (applyInfo != null){
            // String.replace swaps every literal occurrence of each placeholder word. For example,
            // when getChanpinchu() is empty each "chanpinchu" becomes "/", and a getShiyeQun()
            // value first has the literal in the inner replace removed.
            content = content.replace("xingming", applyInfo.getSignuserName());
            content = content.replace("gonghao", applyInfo.getSignJobNum());
            content = content.replace("gongsi", applyInfo.getCompanyName());
            content = content.replace("cijituan",!TextUtils.isEmpty(applyInfo.getCijituan())?applyInfo.getCijituan().replace("次集團",""):"/");
            content = content.replace("shiyequn", !TextUtils.isEmpty(applyInfo.getShiyeQun())?applyInfo.getShiyeQun().replace("事業群",""):"/");
            content = content.replace("chanpinchu", !TextUtils.isEmpty(applyInfo.getChanpinchu())?applyInfo.getChanpinchu():"/");
            content = content.replace("zhuanan", zhuanan);
            content = content.replace("zhengjianhao", applyInfo.getCertificateNO());
            content = content.replace("liyueriqi", startTime);

            // These three become visible only here, which means only when applyInfo is set.
            filecontent.setHtml(content);
            layoutBottom.setVisibility(RelativeLayout.VISIBLE);
            checkboxSure.setVisibility(CheckBox.VISIBLE);
        }

    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ButterKnife.bind looks views up in the window's decor view, so the layout must already
        // be in place when bind runs for the @BindView fields to resolve.
        ButterKnife.bind(this);
    }

    @Override
    public void showProgress(int progress) {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    public void onError(String message) {
        dismissDialog();
        // An empty message only closes the dialog, with no toast.
        if (!StringUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void loadUserName() {
        String name = SpUtils.getInstance(activity).get("uname",
                "");
    }

    @Override
    public void onTokenReceived(String token) {
        // After saving the new token and resetting the app component, the sign URL is requested
        // again.
        SpUtils.getInstance(activity).saveString("token",
                token);
        ((SignPresenter) getPresenter()).getAppComponent().reset();
        ((SignPresenter) getPresenter()).getSignUrl();
    }

    @Override
    public void showHint(String hint) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key keeps the user on this screen; leaving goes through the title's
        // left button, Cancel or the success dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 关闭返回键
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
