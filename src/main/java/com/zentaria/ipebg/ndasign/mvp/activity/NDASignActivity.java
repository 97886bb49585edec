/*
 * Collects the inputs for a new NDA form and asks NdaFormPresenter to create it. Leaving the
 * company-code or witness-number field triggers a lookup, whose results return through showCorp,
 * showUserInfo and showProjects. The photo picker's result is uploaded and its url saved in
 * headUrl. next validates and builds the request with formParam. The server's answer arrives in
 * showNdaForm, which calls formParam again and opens the next screen, so witness and the case
 * checks must still hold their values then.
 */
package com.zentaria.ipebg.ndasign.mvp.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.zentaria.ipebg.ndasign.R;
import com.zentaria.ipebg.ndasign.bean.CreateNDAFormParam;
import com.zentaria.ipebg.ndasign.bean.ImageFileBean;
import com.zentaria.ipebg.ndasign.bean.NdaFormInfo;
import com.zentaria.ipebg.ndasign.bean.ProjoBean;
import com.zentaria.ipebg.ndasign.bean.QueryCorpIn;
import com.zentaria.ipebg.ndasign.bean.SignInfo;
import com.zentaria.ipebg.ndasign.bean.UserBaseInfo;
import com.zentaria.ipebg.ndasign.customview.popup.PhotoPickCallback;
import com.zentaria.ipebg.ndasign.customview.popup.PhotoPicker;
import com.zentaria.ipebg.ndasign.dialog.BaseDialog;
import com.zentaria.ipebg.ndasign.dialog.ZhuanAnDialog;
import com.zentaria.ipebg.ndasign.mvp.base.BaseActivity;
import com.zentaria.ipebg.ndasign.mvp.presenter.NdaFormPresenter;
import com.zentaria.ipebg.ndasign.mvp.view.NDASignView;
import com.zentaria.ipebg.ndasign.utils.ImageLoader;
import com.zentaria.ipebg.ndasign.utils.SpUtils;
import com.zentaria.ipebg.ndasign.utils.StringUtils;
import com.zentaria.ipebg.ndasign.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Creates an NDA form: the signer's details, the company looked up by its code, the witness
 * looked up by job number (which also brings the groups and the case list), the cases picked in
 * ZhuanAnDialog, and a head photo. The created form opens in NDASign2Activity.
 */
public class NDASignActivity extends BaseActivity implements NDASignView {
    TextView tvZhuananPaiqian;
    TextView signorType;
    TextView signorName;
    TextView accompanyNo;
    TextView accompany;
    TextView group;
    TextView careerGroup;
    TextView productGroup;
    TextView caseName;
    TextView certificateType;
    EditText certificateNo;
    TextView witnessNo;
    TextView witnessName;
    ImageView headIcon;
    TextView tvZhizaochu;
    TextView tvShowChanpinqun;

    /**
     * Replaced, not merged, by each showProjects call. The ZhuanAnDialog sets the check flags on
     * these same objects, so a new witness lookup drops earlier case choices.
     */
    private ArrayList<ProjoBean> projects = new ArrayList<>();
    /**
     * Stays null until a witness lookup succeeds. next refuses to build the form while it is null,
     * because formParam reads the group fields from it.
     */
    private UserBaseInfo witness;
    /**
     * Stays empty until a head photo upload succeeds. next does not require it, so the form can be
     * created with an empty headUrl.
     */
    private String headUrl = "";
    private PhotoPicker photoPicker;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ndasign;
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
    protected void initViews() {
        signorType.setText("员工");
        signorName.setText(SpUtils.getInstance(this).get("urealname", ""));
        // The certificate type shown comes from preferences, with the id_card_1 string as default.
        // The request itself always sends type 1 (see formParam).
        certificateType.setText(SpUtils.getInstance(this).get("certificateType", getString(R.string.id_card_1)));
        certificateNo.setText(SpUtils.getInstance(this).get("certificateNo", ""));
        accompanyNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The lookup runs only when focus leaves the field and the trimmed text is not
                // empty. Clearing the field leaves the previously found company in accompany.
                if (!hasFocus && StringUtils.isNotEmpty(accompanyNo.getText().toString().trim())) {
                    QueryCorpIn queryCorpIn = new QueryCorpIn();
                    queryCorpIn.setCorpCode(accompanyNo.getText().toString().trim());
                    ((NdaFormPresenter) getPresenter()).queryCorp(queryCorpIn);
                }
            }
        });
        witnessNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Same rule as the company field: a lookup on losing focus with a non-empty
                // trimmed number. Its answer fills witness, the group fields and projects.
                if (!hasFocus && StringUtils.isNotEmpty(witnessNo.getText().toString().trim())) {
                    ((NdaFormPresenter) getPresenter()).loadUserInfo(witnessNo.getText().toString().trim());
                }
            }
        });
    }

    /**
     * Picks the cases (專案) from the projects loaded with the witness.
     */
    public void onViewClicked() {
        // No cases are loaded until a witness lookup returns some, so the dialog is not opened on
        // an empty list.
        if (projects.isEmpty()) {
            ToastUtils.show(this, getString(R.string.please_select_case_tip), 5);
            return;
        }
        final ZhuanAnDialog dialog = new ZhuanAnDialog(this, projects);
        dialog.setTitleText(getString(R.string.dialog_select_case));
        dialog.setRightClickListener(new BaseDialog.DialogClickListener() {
            @Override
            public void onRightClick(View v) {
                dialog.dismiss();
                // The dialog has marked the chosen ProjoBeans checked. The label shows them joined
                // the same way the request will send them.
                caseName.setText(selectedCases());
            }
        });
        dialog.show();
    }

    /**
     * Joins the projValue of each checked project in list order, with a comma only between items.
     * Example: checked A, unchecked B, checked C gives "A,C". With none checked it returns "",
     * which next treats as no case chosen.
     */
    private String selectedCases() {
        StringBuilder cases = new StringBuilder();
        for (ProjoBean project : projects) {
            if (project.isCheck()) {
                cases.append(cases.length() > 0 ? "," : "").append(project.getProjValue());
            }
        }
        return cases.toString();
    }

    public void addHead() {
        // Created once and kept, because onActivityResult and onConfigurationChanged forward to
        // this same instance.
        if (photoPicker == null) {
            photoPicker = new PhotoPicker(this, "");
        }
        photoPicker.show(headIcon);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, and results arriving before any picker exists, are ignored.
        if (resultCode == RESULT_OK && photoPicker != null) {
            photoPicker.onActivityResult(requestCode, data, new PhotoPickCallback() {
                @Override
                public void accept(Object path) {
                    File file = new File((String) path);
                    // The picker may report a path with no file behind it. That case ends in an
                    // error toast before any upload starts.
                    if (!file.exists()) {
                        ToastUtils.showError(NDASignActivity.this, "照片拍摄或获取失败");
                        return;
                    }
                    showDialog();
                    ((NdaFormPresenter) getPresenter()).uploadImage(SpUtils.getInstance(NDASignActivity.this).get("uname", ""), "", "upload", "ndaHead", file);
                }
            });
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The picker receives the configuration change before the activity's own handling.
        if (photoPicker != null) {
            photoPicker.onConfigurationChanged(newConfig);
        }
        super.onConfigurationChanged(newConfig);
    }

    public void next() {
        // The checks run in this order and stop at the first failure, each with its own toast. The
        // witness check must come before formParam, which dereferences witness.
        if (StringUtils.isEmpty(signorName.getText().toString().trim())) {
            ToastUtils.show(this, getString(R.string.please_input_name), 5);
        } else if (StringUtils.isEmpty(certificateNo.getText().toString().trim())) {
            ToastUtils.show(this, getString(R.string.please_input_idcard), 5);
        } else if (witness == null) {
            ToastUtils.show(this, getString(R.string.please_input_empNO), 5);
        } else if (StringUtils.isEmpty(selectedCases())) {
            ToastUtils.show(this, getString(R.string.please_select_case_tip), 5);
        } else {
            ((NdaFormPresenter) getPresenter()).createNdaForm(formParam());
        }
    }

    private CreateNDAFormParam formParam() {
        CreateNDAFormParam param = new CreateNDAFormParam();
        param.setUserType(1);
        param.setSignJobNum(SpUtils.getInstance(this).get("uname", ""));
        param.setSignuserName(signorName.getText().toString().trim());
        param.setDeptCode(SpUtils.getInstance(this).get("deptCode", ""));
        // The company found by code wins. When none was found, the companyName saved in
        // preferences is sent instead.
        param.setCompanyName(StringUtils.isNotEmpty(accompany.getText().toString()) ? accompany.getText().toString() : SpUtils.getInstance(this).get("companyName", ""));
        param.setCijituan(witness.getCijituan());
        param.setShiyeQun(witness.getShiyeQun());
        param.setChanpinchu(witness.getChanpinchu());
        param.setZhizaochu(witness.getZhizaochu());
        param.setChanpinqun(witness.getChanpinqun());
        param.setZhuanAn(selectedCases());
        // Sent as the fixed value 1 whatever certificateType shows. The displayed text is passed
        // separately, in showNdaForm's bundle.
        param.setCertificateType(1);
        param.setCertificateNO(certificateNo.getText().toString().trim());
        param.setJianZhengJobNO(witness.getEmpNO());
        param.setJianZhengName(witness.getSignuserName());
        param.setHeadUrl(headUrl);
        return param;
    }

    @Override
    public void showCorp(String corp) {
        accompany.setText(corp);
    }

    @Override
    public void showUserInfo(UserBaseInfo userInfo) {
        witness = userInfo;
        witnessName.setText(userInfo.getSignuserName());
        group.setText(userInfo.getCijituan());
        careerGroup.setText(userInfo.getShiyeQun());
        productGroup.setText(userInfo.getChanpinchu());
        tvZhizaochu.setText(userInfo.getZhizaochu());
        tvShowChanpinqun.setText(userInfo.getChanpinqun());
    }

    @Override
    public void showProjects(ArrayList<ProjoBean> projects) {
        // A null list is stored as empty, so projects is never null for onViewClicked and
        // selectedCases.
        this.projects = projects != null ? projects : new ArrayList<ProjoBean>();
    }

    @Override
    public void showUploadedImage(ImageFileBean imageFile) {
        // The url is kept for formParam, and the photo is also shown in headIcon, with touxiang as
        // the placeholder.
        headUrl = imageFile.getFileUrl();
        ImageLoader.load(this, headUrl, headIcon, R.drawable.touxiang);
    }

    /**
     * The form exists on the server: NDASign2Activity shows it, and hands the signer's details on
     * to the signing screen.
     */
    @Override
    public void showNdaForm(NdaFormInfo formInfo) {
        // formParam rebuilds the request from the current fields, so the certificate number and
        // group values passed on match what was sent, unless the fields changed meanwhile.
        CreateNDAFormParam param = formParam();
        Bundle bundle = new Bundle();
        bundle.putString("type", "sign");
        bundle.putString("no", formInfo.getFormNO());
        // The form's case list is stored under both "caseNo" and "zhuanan". The key "carrerGroup"
        // below is spelled as the receiving screen reads it.
        bundle.putString("caseNo", formInfo.getZhuanAn());
        bundle.putString("signorName", formInfo.getSignName());
        bundle.putString("signorType", signorType.getText().toString());
        bundle.putString("startTime", formInfo.getCreateTime());
        bundle.putString("state", formInfo.getFromStatus());
        bundle.putString("certificateType", certificateType.getText().toString());
        bundle.putString("certificateNo", param.getCertificateNO());
        bundle.putString("group", param.getCijituan());
        bundle.putString("carrerGroup", param.getShiyeQun());
        bundle.putString("productGroup", param.getChanpinchu());
        bundle.putString("documentId", formInfo.getDocumentId());
        bundle.putString("zhuanan", formInfo.getZhuanAn());
        bundle.putSerializable("applyUserInfo", param);
        openActivity(NDASign2Activity.class, bundle);
        // Finishing here keeps Back on the next screen from returning to this already-submitted
        // form.
        finish();
    }

    @Override
    public void showSignInfo(SignInfo signInfo) {
    }

    @Override
    public void onError(String message) {
        dismissDialog();
        ToastUtils.show(this, message, 5);
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new NdaFormPresenter(getApp());
    }
}
