/*
 * Loads the agreement page into a WebView from a stored base address and waits for the user's
 * choice. Declining finishes at once with RESULT_CANCELED; agreeing sends the stored profile to
 * saveAgreeLog and finishes with RESULT_OK only once the server answers with success. A failed
 * request leaves the screen open with a toast, so the user can agree again.
 */
package com.zentaria.ipebg.ndasign.mvp.activity;

import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.zentaria.ipebg.ndasign.R;
import com.zentaria.ipebg.ndasign.bean.HttpResult;
import com.zentaria.ipebg.ndasign.bean.SaveAgreeLogParam;
import com.zentaria.ipebg.ndasign.http.BaseHttpObserver;
import com.zentaria.ipebg.ndasign.mvp.base.BaseActivity;
import com.zentaria.ipebg.ndasign.mvp.base.BasePresenter;
import com.zentaria.ipebg.ndasign.utils.SpUtils;
import com.zentaria.ipebg.ndasign.utils.ToastUtils;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The user agreement the server serves, shown before signing. Agreeing logs it with saveAgreeLog
 * and returns RESULT_OK to the home tab; declining returns without it.
 */
public class WebViewUserAgreementActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    public String getTitleText() {
        return "用户协议";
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
    protected void initData() {
        WebView webView = (WebView) findViewById(R.id.act_webview);
        // A plain WebViewClient keeps links opening inside this WebView rather than in a browser;
        // JavaScript stays at the WebView default, which is off.
        webView.setWebViewClient(new WebViewClient());
        // The page name is appended with no separator, so the stored current_url must end with
        // one; for a stored base "B/" the page is "B/userAgreement".
        webView.loadUrl(SpUtils.getInstance(this).get("current_url", "") + "userAgreement");
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.act_agreement_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        findViewById(R.id.act_agreement_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agree();
            }
        });
    }

    private void agree() {
        // Every field comes from stored preferences; a missing key sends an empty string.
        SpUtils sp = SpUtils.getInstance(this);
        SaveAgreeLogParam param = new SaveAgreeLogParam();
        param.setEmpNo(sp.get("uname", ""));
        param.setRealNameSimple(sp.get("urealname", ""));
        param.setCellphone(sp.get("mobile", ""));
        param.setCertId(sp.get("certificateNo", ""));
        // The two response fields are fixed values for the agree choice.
        param.setResponseResult("TRUE");
        param.setResponseData("agree");
        param.setDeviceInfo(sp.get("deviceInfo", ""));
        param.setUserLocation(sp.get("location_address", ""));
        // The dialog shown here is dismissed in both callbacks.
        showDialog();
        // The request runs on the io scheduler and its callbacks on the main thread, since they
        // touch the dialog and finish the screen.
        getApp().getAppComponent().getApiService().saveAgreeLog(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<HttpResult>() {
                    @Override
                    public String onSuccess(HttpResult result) {
                        dismissDialog();
                        setResult(RESULT_OK);
                        finish();
                        return null;
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        dismissDialog();
                        ToastUtils.show(WebViewUserAgreementActivity.this, message, 5);
                    }
                });
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter<>(getApp());
    }
}
