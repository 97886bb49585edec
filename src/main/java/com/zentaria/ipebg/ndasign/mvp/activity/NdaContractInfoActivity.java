/*
 * Shows the signing information screen. It fills its text views from values cached in SpUtils and
 * asks the presenter for the model-project info by employee number. The cached JSON under
 * "waitSigncontracts" is parsed into WaitSignContractVO, and its contract names are joined into
 * one comma-separated label. The presenter reports back through showContractInfo or onError.
 * showContractInfo sets contractLoaded, and the next-step button opens WebViewContractActivity
 * only while that flag is true.
 */
package com.zentaria.ipebg.ndasign.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.zentaria.ipebg.ndasign.R;
import com.zentaria.ipebg.ndasign.bean.Contract;
import com.zentaria.ipebg.ndasign.bean.NdaContractInfoBean;
import com.zentaria.ipebg.ndasign.bean.WaitSignContractVO;
import com.zentaria.ipebg.ndasign.mvp.base.BaseActivity;
import com.zentaria.ipebg.ndasign.mvp.presenter.NdaContractPresenter;
import com.zentaria.ipebg.ndasign.mvp.view.ContractInfoView;
import com.zentaria.ipebg.ndasign.utils.ToastUtils;
import com.zentaria.ipebg.ndasign.utils.SpUtils;
import com.zentaria.ipebg.ndasign.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 簽約信息頁面
 */
public class NdaContractInfoActivity extends BaseActivity implements ContractInfoView {

    @BindView(R.id.tv_emp_name)
    TextView tvEmpName;
    @BindView(R.id.tv_corporate_name)
    TextView tvCorporateName;
    @BindView(R.id.tv_model_project)
    TextView tvModelProject;
    @BindView(R.id.tv_id_type)
    TextView tvIdType;
    @BindView(R.id.tv_id_number)
    TextView tvIdNumber;
    @BindView(R.id.tv_sign_agreement_name)
    TextView tvSignAgreementName;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;

    private String nextStep;
    private WaitSignContractVO waitSignContract;
    /**
     * Reset to false at the start of each loadData and set to true only in showContractInfo, so
     * the button stays blocked until the latest request succeeds.
     */
    private boolean contractLoaded;//合同是否请求成功
    /**
     * Intent extra key read in initData; it is public static but not final, so other code could
     * reassign it.
     */
    public static String nextStepTag = "next_step_tag";

    @Override
    @NonNull
    public NdaContractPresenter createPresenter() {
        // loadData casts getPresenter() to NdaContractPresenter, so this method must keep
        // returning that type.
        return new NdaContractPresenter(getApp());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_info;
    }

    @Override
    public int getLeftIconRes() {
        return R.drawable.return2;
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
    public String getTitleText() {
        return "簽約信息";
    }

    @Override
    protected void initData() {
        //获取传递过来的参数值
        Intent intent = getIntent();
        // Remains null when the launching intent carries no extra under nextStepTag.
        nextStep = intent.getStringExtra(nextStepTag);
    }

    @Override
    public void initOther() {

    }

    @Override
    protected void loadData() {
        // Cleared here so that a reload cannot leave the button enabled by an earlier success.
        contractLoaded = false;
        Gson gson = new Gson();
        // The empty-string default lets a missing key fall into the else branch below.
        String waitSignContractCache = SpUtils.getInstance(this).get("waitSigncontracts","");
        if (!StringUtils.isEmpty(waitSignContractCache)){
            // The anonymous TypeToken subclass supplies Gson with the target type
            // WaitSignContractVO.
            waitSignContract = gson.fromJson(waitSignContractCache,new TypeToken<WaitSignContractVO>(){}.getType());
        }else{
            // The toast does not stop the method; the profile fields and the network request below
            // still run, and waitSignContract keeps any earlier value.
            ToastUtils.show(this, "缓存不存在，请重新登录",5);
        }
        if (waitSignContract!=null){
            List<Contract> list = waitSignContract.getWaitSignContacts();
            if (list.size()>0){
                // Each name gets a trailing comma, and the last comma is then cut off: for
                // contracts "A" and "B", sb is "A,B," and lastIndexOf gives 3, so the label is
                // "A,B".
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < list.size(); i++) {
                    sb.append(list.get(i).getContractName()+",");
                }
                String signAgreements = sb.toString();
                tvSignAgreementName.setText(signAgreements.substring(0,sb.lastIndexOf(",")));
            }
        }
        // The employee number stored under "uname" becomes the request key for
        // fetchNdaContractInfo.
        String empNo = SpUtils.getInstance(activity).get("uname","");
        tvEmpName.setText(SpUtils.getInstance(this).get("urealname",""));
        tvCorporateName.setText(SpUtils.getInstance(this).get("companyName",""));
        tvIdType.setText(SpUtils.getInstance(this).get("certificateType",""));
        tvIdNumber.setText(SpUtils.getInstance(this).get("certificateNo",""));

        ((NdaContractPresenter) getPresenter()).fetchNdaContractInfo(empNo);
    }

    @Override
    protected void initListeners() {
        btnNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks navigation until the contract request has succeeded at least once since
                // the last loadData.
                if(contractLoaded){//合同请求成功后才可进入下一页
                    Bundle bundle = new Bundle();
                    // WebViewContractActivity receives the mode "sign" in its extras under the key
                    // "type".
                    bundle.putString("type", "sign");
                    Intent intent = new Intent(NdaContractInfoActivity.this, WebViewContractActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else{
                    ToastUtils.show(NdaContractInfoActivity.this,"協議請求失敗，請點擊右上角重試",5);
                }
            }
        });
    }

    @Override
    public void showContractInfo(NdaContractInfoBean bean) {
        // The flag is set even when bean is null, and the model-project text changes only for a
        // non-empty value, so earlier text is otherwise kept.
        contractLoaded = true;
        if (bean != null && StringUtils.isNotEmpty(bean.getZhuanan())) {
            tvModelProject.setText(bean.getZhuanan());
        }
    }

    /**
     * 显示加载动画
     *
     * @param resId
     */
    @Override
    public void showLoading(int resId) {
        showDialog();
    }

    /**
     * 隐藏加载动画
     */
    @Override
    public void hideLoading() {
        dismissDialog();
    }

    /**
     * 错误提示
     *
     * @param error
     */
    @Override
    public void onError(String error) {
        // The dialog is closed here as well as in hideLoading, and contractLoaded stays false, so
        // the button keeps showing the retry message.
        dismissDialog();
        ToastUtils.show(this, error, 0);
    }

    @Override
    public void saveToken(String token) {
        // The token is stored under "token" in the same SpUtils store that loadData reads from.
        SpUtils.getInstance(activity).saveString("token", token);
    }
}
