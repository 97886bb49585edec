/*
 * Shows the contracts waiting for signature in a WebView and starts the signing request once the
 * page reports every required field as filled. initData reads the cached wait-sign contracts,
 * builds the template-match URL from the cached base URL, user name and comma-joined template ids,
 * sets a token cookie for it and loads it. The commit button calls the page's checkValidValues()
 * and parses its JSON answer. If nothing is missing, it either opens HandSignActivity for a drawn
 * signature and resumes in onActivityResult, or signs right away. startSign collects device,
 * location and identity data from SpUtils and hands it to SignPresenter, whose outcome comes back
 * through the SignView callbacks.
 */
package com.zentaria.ipebg.ndasign.mvp.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentaria.ipebg.ndasign.R;
import com.zentaria.ipebg.ndasign.bean.Contract;
import com.zentaria.ipebg.ndasign.bean.RealNameAuthParam;
import com.zentaria.ipebg.ndasign.bean.StartSignParam;
import com.zentaria.ipebg.ndasign.bean.StartSignVO;
import com.zentaria.ipebg.ndasign.bean.WaitSignContractVO;
import com.zentaria.ipebg.ndasign.dialog.ConfirmCallback;
import com.zentaria.ipebg.ndasign.dialog.ConfirmDialog;
import com.zentaria.ipebg.ndasign.dialog.MessageDialog;
import com.zentaria.ipebg.ndasign.dialog.BaseDialog;
import com.zentaria.ipebg.ndasign.mvp.base.BaseActivity;
import com.zentaria.ipebg.ndasign.mvp.presenter.SignPresenter;
import com.zentaria.ipebg.ndasign.mvp.view.SignView;
import com.zentaria.ipebg.ndasign.utils.ToastUtils;
import com.zentaria.ipebg.ndasign.utils.StringUtils;
import com.zentaria.ipebg.ndasign.utils.LocationUtils;
import com.zentaria.ipebg.ndasign.utils.SpUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
public class WebViewContractActivity extends BaseActivity implements SignView {

    // Shown only when ProgressChromeClient reports the page fully loaded, and hidden again
    // whenever the refresh button reloads the page.
    @BindView(R.id.act_ndasign3_commit)
    Button            actNdasign3Commit;
    @BindView(R.id.layout_top_title)
    View              layout_top_title;
    private ProgressBar progressBar;
    private WebView     webView;
    private ProgressChromeClient chromeClient;
    // Created for the first notice and reused afterwards; showNoticeDialog replaces its message
    // and listener each time.
    private MessageDialog signDialog;
    private String signMode = "";
    private String certifyType = "";
    private long timestamp;
    // onStartSignFailed sets this, together with canSign, to the moment of failure in milliseconds
    // since the epoch.
    private long failTime;
    private boolean canSign = true;

    // Parsed from the cached JSON in initData; it stays null when the cache is empty, and
    // startSign then refuses to sign.
    WaitSignContractVO waitSignContract;

    // Stays null if initData found no cache, which makes reloadPage and the refresh button do
    // nothing.
    private String contractUrl;

    @Override
    @NonNull
    public SignPresenter createPresenter() {
        return new SignPresenter(getApp());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview_contract;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();

    }

    @Override
    public String getSignMode() {
        // A missing string resource throws, so the mode falls back to an empty string; the field
        // is overwritten on every call.
        try {
            signMode = getString(R.string.nda_sign_mode);
        } catch (Exception e) {
            signMode = "";
        }
        return signMode;
    }

    @Override
    public void exitPage() {
        finish();
    }

    @Override
    public void reloadPage() {
        // Reloads the page's current URL, which can differ from contractUrl after in-page
        // navigation, and then asks the page's own script to reload as well.
        if (StringUtils.isNotEmpty(contractUrl)) {
            webView.loadUrl(webView.getUrl());
            webView.loadUrl("javascript:window.location.reload( true )");
        }
    }

    @Override
    protected void initData() {
        initToolbarAndWebView();
        // Without this extra, certifyType stays empty. Only the value noLawSign changes the commit
        // flow, and an empty value also stops startSign from falling back to profile data.
        if (null != getIntent() && getIntent().hasExtra("certifyType")) {
            certifyType = getIntent().getStringExtra("certifyType");
        }
        StringBuffer sBuffer = new StringBuffer();
        String contractContent = SpUtils.getInstance(this).get("waitSigncontracts", "");
        if (!StringUtils.isEmpty(contractContent)) {
            waitSignContract = new Gson().fromJson(contractContent, new TypeToken<WaitSignContractVO>() {
            }.getType());
            // Each template id gets a comma in front, so ids 12 and 34 give ",12,34", and the
            // leading comma is then dropped to give "12,34"; an empty list leaves the buffer
            // empty.
            for (Contract contract : waitSignContract.getWaitSignContacts()) {
                sBuffer.append(",");
                sBuffer.append(contract.getTempId());
            }
            if (sBuffer.toString().startsWith(",")) {
                sBuffer.deleteCharAt(0);
            }

            // The cached base URL is joined as it is, so it must end with a slash for the ctsApi
            // path to attach correctly.
            contractUrl = SpUtils.getInstance(this).get("current_url", "") + "ctsApi/userTemplateMatch?empno=" + SpUtils.getInstance(this).get("uname", "") + "&tids=" + sBuffer;
            webView.getSettings().setDisplayZoomControls(false);
            webView.getSettings().setLoadsImagesAutomatically(true);
            Map<String, String> token = new HashMap<>();
            token.put("token", SpUtils.getInstance(activity).get("token", ""));
            // Runs after contractUrl is known because the token cookie is scoped to that URL, and
            // before loadUrl so the first request can carry it.
            syncCookies();
            webView.loadUrl(contractUrl);
            // Exposes JsBridge to page script as window.android; only its @JavascriptInterface
            // method can be called from JavaScript.
            webView.addJavascriptInterface(new JsBridge(this), "android");
        } else {
            // With no cached contracts the page is never loaded, and contractUrl and
            // waitSignContract stay null.
            ToastUtils.show(this, "缓存不存在，请重新登录", 5);
        }
    }

    private void syncCookies() {
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Clears stored cookies before the token is set, so cookies from an earlier session are
        // not sent along with it.
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        String token = SpUtils.getInstance(activity).get("token", "");
        cookieManager.setCookie(contractUrl, "token=" + token);
        CookieSyncManager.getInstance().sync();
    }

    @Override
    protected void initListeners() {
        actNdasign3Commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading dialog stays up until the page answers; checkResult hides it first,
                // on every path.
                showLoading(0);
                // evaluateJavascript delivers the script's return value as JSON text on the UI
                // thread. A function that returns nothing arrives as the string null, which
                // checkResult ignores.
                webView.evaluateJavascript("javascript:checkValidValues()", new ValueCallback() {
                    @Override
                    public void onReceiveValue(Object o) {
                        checkResult((String) o);
                    }

                    public void checkResult(String response) {
                        hideLoading();
                        if (StringUtils.isEmpty(response) || response.equals("null")) {
                            return;
                        }
                        try {
                            JSONObject resultJson = new JSONObject(response);
                            // errcode must be the JSON string "0". A numeric 0 is read as an
                            // Integer and counts as failure, and a missing errcode throws and ends
                            // in the data-error toast.
                            if (!resultJson.get("errcode").equals("0")) {
                                ToastUtils.show(WebViewContractActivity.this, "请求失败", 5);
                                return;
                            }
                            String message = parseErrorMessages(resultJson);
                            // An empty message means no template lacked fields, so signing may go
                            // ahead.
                            if (message.length() == 0) {
                                if (certifyType.equals("noLawSign")) {
                                    // Request code 1000 is the value onActivityResult checks to
                                    // pick up the drawn signature.
                                    Intent intent = new Intent(activity, HandSignActivity.class);
                                    startActivityForResult(intent, 1000);
                                } else {
                                    // Other certify types sign without a drawn image, so the
                                    // signature argument is empty.
                                    startSign("");
                                }

                            } else {
                                showNoticeDialog(message);
                            }
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.show(WebViewContractActivity.this, "数据异常", 5);
                        }

                    }
                });
            }
        });
    }



    // The dialog shows only its right button and ignores touches outside it, so the user must
    // confirm to close it.
    private void showNoticeDialog(String message) {
        if (signDialog == null) {
            signDialog = new MessageDialog(this);
            signDialog.setRightButtonText(getString(R.string.sure));
        }

        signDialog.setMessage(message);
        signDialog.setLeftButtonVisibility(View.GONE);
        signDialog.setRightClickListener(new BaseDialog.DialogClickListener() {
            @Override
            public void onRightClick(View view) {
                signDialog.dismiss();
            }
        });
        signDialog.setCanceledOnTouchOutside(false);
        signDialog.show();
    }

    // Builds one message per template listing the fields the page reported as missing
    private String parseErrorMessages(JSONObject object) throws JSONException {
        // For {"errcode":"0","t1":{"name":"NDA","contactInfo":"123","idNo":"","addr":""}} the
        // result is "NDA:idNo、addr不能为空，請聯繫工作人員處理，联系方式：123". Messages from several templates are
        // joined with no separator.
        String message = "";
        try {
            Iterator<String> it = object.keys();
            while (it.hasNext()){
                String key = it.next();
                if(key.equals("errcode")||key.equals("errmsg")){
                    continue;
                }
                JSONObject templateObj;
                try {
                    templateObj = object.getJSONObject(key);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Any other top-level key whose value is not an object stops parsing and
                    // returns this text. The caller shows it as a notice because it is not empty.
                    return "数据异常";
                }
                if(null == templateObj){
                    continue;
                }
                Iterator<String> templateIt = templateObj.keys();
                List<String> templateList = new ArrayList<>();
                while (templateIt.hasNext()){
                    templateList.add(templateIt.next());
                }
                // A template with at most one key, such as a name alone, is treated as having
                // nothing missing.
                if (templateList.size() <= 1) {
                    continue;
                }
                String notices = "";
                String contactInfo = "";
                String name = "";
                for (int i = 0; i < templateList.size(); i++) {

                    String templateKey = templateList.get(i);
                    String templateValue = templateObj.getString(templateKey);
                    if (templateKey.equals("name")) {
                        name = templateValue;
                    } else if (templateKey.equals("contactInfo")) {
                        contactInfo = templateValue;
                    } else {
                        // Every key other than name and contactInfo counts as a missing field and
                        // is joined with 、; the trailing separator is cut off below.
                        notices += templateKey + "、";
                    }
                }
                if(notices.length()>0){
                    notices = notices.substring(0, notices.length() - 1);
                }
                // A template without a name adds nothing to the message, even if it lists missing
                // fields.
                if (StringUtils.isNotEmpty(name)) {
                    message += (StringUtils.isNotEmpty(contactInfo)) ? (name + ":" + notices + "不能为空，請聯繫工作人員處理，联系方式：" + contactInfo) : (name + ":" + notices + "不能为空，請聯繫工作人員處理");
                }
            }
            return message;
        } catch (Exception e) {
            throw e;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initToolbarAndWebView() {
        // Toolbar parts are looked up inside the bound title container, so layout_top_title must
        // be bound before this runs.
        TextView textView = (TextView) layout_top_title.findViewById(R.id.toolbar_title);
        View toolbar_leftview = layout_top_title.findViewById(R.id.toolbar_leftview);
        View toolbar_rightview = layout_top_title.findViewById(R.id.toolbar_rightview);
        toolbar_leftview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar_rightview.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Refresh reloads the original contractUrl rather than the current page, and hides
                // the commit button until loading reaches 100 again.
                if (StringUtils.isNotEmpty(contractUrl)) {
                    webView.loadUrl(contractUrl);
                    progressBar.setVisibility(View.VISIBLE);
                    actNdasign3Commit.setVisibility(View.INVISIBLE);
                }
            }
        });
        textView.setText(getString(R.string.nda_sign_mode));
        progressBar = (ProgressBar) findViewById(R.id.pb);
        // WebChromeClient reports progress from 0 to 100, which matches this maximum.
        progressBar.setMax(100);
        webView = (WebView) findViewById(R.id.video_webview);

        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//设置适应屏幕
        webSettings.setUseWideViewPort(true);//是否适应宽屏的界面
        webSettings.setLoadWithOverviewMode(true);//是否在界面查看全部（WebView）内容

        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        webSettings.setJavaScriptEnabled(true);
        //开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 on, this lets an HTTPS page load some HTTP content under the WebView's
            // compatibility rules; older versions skip the call.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.getSettings().setJavaScriptEnabled(true);    //设置使用够执行JS脚本
        webView.getSettings().setSupportZoom(true);//设置是否支持Zoom
        webView.getSettings().setBuiltInZoomControls(true);//显示放大缩小按钮
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        chromeClient = new ProgressChromeClient();
        webView.setWebChromeClient(chromeClient);
    }

    public class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden and the commit button shown, so the user cannot check
            // fields before the page has loaded.
            progressBar.setProgress(newProgress);
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
                actNdasign3Commit.setVisibility(View.VISIBLE);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first steps through the WebView's history. With no history left, it blanks the
            // page, finishes, and still passes the key on to super.
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                webView.loadUrl("about:blank");
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStartSignSuccess(StartSignVO startSignVO) {
        // In noLawSign mode, a confirm dialog leads back to MainActivity and clears the activities
        // above it. Otherwise the result goes to SendSmsActivity, and this screen stays on the
        // stack.
        if(certifyType.equals("noLawSign")) {
            new ConfirmDialog().showConfirm(activity, getString(R.string.tip), getString(R.string.nda_sign_success_tip), new ConfirmCallback() {
                @Override
                public void onInput(boolean bln, String... params) {
                    if(bln) {
                        Intent intent = new Intent(WebViewContractActivity.this, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                }
            });
        } else {
            Intent intent = new Intent(this, SendSmsActivity.class);
            intent.putExtra("startSignVO", startSignVO);
            startActivity(intent);
        }
    }

    @Override
    public void onStartSignFailed(String message) {
        ToastUtils.show(this, message, 5);
        canSign = false;
        failTime = System.currentTimeMillis();
    }

    @Override
    public void onError(String message) {
        ToastUtils.show(this, message, 5);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields against the activity's window, after super.onCreate has run.
        ButterKnife.bind(this);

    }

    // The object exposed to page script as android; the page can call checkValidValues to print a
    // result to standard output.
    private class JsBridge {
        Context context;

        public JsBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void checkValidValues(String result) {
            System.out.println(result);
        }

    }



    private void startSign(String sign) {
        String location_address = SpUtils.getInstance(getApp()).get("location_address", "");
        // Signing stops silently, with no message, when location services are off.
        if (!LocationUtils.isLocationEnabled(getApp())) {
            return;
        }
        StartSignParam startSignParam = new StartSignParam();
        startSignParam.setDeviceInfo(SpUtils.getInstance(getApp()).get("deviceInfo", ""));
        startSignParam.setUserLocation(location_address);
        startSignParam.setSignImg(sign);
        String auth_info = SpUtils.getInstance(this).get("auth_info", "");
        RealNameAuthParam realNameAuthParam;

        // Identity comes from the cached real-name auth data when present, including the bank
        // number. Failing that, a non-empty certifyType allows profile values without a bank
        // number. With neither, the user is told to log in again.
        if (!StringUtils.isEmpty(auth_info)) {
            realNameAuthParam = new Gson().fromJson(auth_info, new TypeToken<RealNameAuthParam>() {
            }.getType());
            if (null != realNameAuthParam) {
                startSignParam.setSignuserName(realNameAuthParam.getName());
                startSignParam.setSignMObile(realNameAuthParam.getMobile());
                startSignParam.setCertificateNO(realNameAuthParam.getCertNO());
                startSignParam.setBankNO(realNameAuthParam.getBankNO());
            }

        } else if (!StringUtils.isEmpty(certifyType)) {
            String certificateNo = SpUtils.getInstance(this).get("certificateNo", "");
            String userName = SpUtils.getInstance(this).get("urealname", "");
            String mobile = SpUtils.getInstance(this).get("mobile", "");
            startSignParam.setSignuserName(userName);
            startSignParam.setSignMObile(mobile);
            startSignParam.setCertificateNO(certificateNo);
        } else {
            ToastUtils.show(this, "缓存不存在，请重新登录", 5);
            return;
        }
        // Even with identity data in hand, signing needs the contracts parsed in initData.
        if(null == waitSignContract){
            ToastUtils.show(this, "缓存不存在，请重新登录", 5);
            return;
        }


        if (null != waitSignContract) {
            // The cast relies on the list being an ArrayList, which is what Gson builds for a List
            // field by default.
            startSignParam.setContractIds((ArrayList<Contract>) waitSignContract.getWaitSignContacts());
        }
        ((SignPresenter) getPresenter()).startSign(startSignParam);
    }


    @Override
    public void showLoading(int contentId) {
        // contentId is ignored; every loading request shows the same dialog.
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the hand-sign request started by the commit flow is handled here; its result
        // carries the signature image under base64Img.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            String base64Img = data.getStringExtra("base64Img");
            if (StringUtils.isEmpty(base64Img)) {
                ToastUtils.show(this, "签名生成失败，请重试", 1000);
                return;
            }
            startSign(base64Img);
        }
    }

    @Override
    public int getLeftIconRes() {
        return R.drawable.return2;
    }

    @Override
    public void onWarn(String message) {

    }

    @Override
    public void onInfo(String message) {

    }

    @Override
    public void onTip(String message) {

    }

    @Override
    public void onPageHidden() {

    }

    @Override
    public int getTitleColorRes() {
        return R.color.colorPrimary;
    }

    @Override
    public int getRightIconRes() {
        return R.drawable.refresh;
    }

    @Override
    public void onSignCancelled() {

    }
}
