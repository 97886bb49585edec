/*
 * Extends the base face liveness screen so that a finished capture is logged to the server and,
 * when it succeeded, sent for face certification. The b override reacts to the capture status. On
 * OK while buq is true, it keeps the bestImage0 image and calls saveAuthLog with TRUE. On any of
 * three timeout statuses, it calls saveAuthLog with FALSE. saveAuthLog builds a SaveLogParam from
 * the real-name JSON stored under auth_info, and uploadSaveLog posts it. However that request
 * ends, handleLivenessResult goes on with the same flag: TRUE leads to certifyFace, whose reply is
 * routed through showCertifyResult, and FALSE shows a dialog that restarts this activity.
 * bestImageBase64 carries the captured image from the status callback to the certification
 * request.
 */
package com.zentaria.ipebg.ndasign.baidu.idl.face.example;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.c_2;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.zentaria.ipebg.ndasign.R;
import com.zentaria.ipebg.ndasign.activity.AppSession;
import com.zentaria.ipebg.ndasign.bean.FaceCertifyParam;
import com.zentaria.ipebg.ndasign.bean.HttpResult;
import com.zentaria.ipebg.ndasign.bean.RealNameAuthParam;
import com.zentaria.ipebg.ndasign.bean.SaveLogParam;
import com.zentaria.ipebg.ndasign.dialog.BaseDialog;
import com.zentaria.ipebg.ndasign.dialog.ConfirmCallback;
import com.zentaria.ipebg.ndasign.dialog.ConfirmDialog;
import com.zentaria.ipebg.ndasign.dialog.MessageDialog;
import com.zentaria.ipebg.ndasign.dialog.loadding.LoadingDialog;
import com.zentaria.ipebg.ndasign.http.BaseHttpObserver;
import com.zentaria.ipebg.ndasign.mvp.activity.NdaContractInfoActivity;
import com.zentaria.ipebg.ndasign.mvp.activity.WebViewContractActivity;
import com.zentaria.ipebg.ndasign.mvp.base.MyApplication;
import com.zentaria.ipebg.ndasign.utils.LocationUtils;
import com.zentaria.ipebg.ndasign.utils.NetworkUtils;
import com.zentaria.ipebg.ndasign.utils.SpUtils;
import com.zentaria.ipebg.ndasign.utils.StringUtils;
import com.zentaria.ipebg.ndasign.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * 活体检测页面：采集人脸后上传检测日志，并进行人脸认证
 */

public class FaceLivenessExpActivity extends FaceLivenessActivity {
    /**
     * Built on the first showResultDialog call and reused after that, so its right-button text is
     * set only once.
     */
    private MessageDialog messageDialog;
    /**
     * Held between showDialog and dismissLoading; dismissLoading sets it back to null, so the next
     * getLoadingDialog call builds a new one.
     */
    private LoadingDialog loadingDialog;
    /**
     * Built on the first showLivenessErrorDialog call and reused after that.
     */
    private com.zentaria.ipebg.ndasign.baidu.idl.face.example.widget.ConfirmDialog livenessDialog;
    /**
     * Filled from the bestImage0 entry when a capture succeeds, and later sent as the image field
     * of FaceCertifyParam.
     */
    private String bestImageBase64 = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppSession.getInstance().pushActivity(this);
        initFaceConfig();
    }

    /**
     * Takes the FaceConfig returned by c_2.DB().DD(), sets fourteen fixed values on it, and hands
     * the same object back through c_2.DB().a. Any new setting must come before that final call.
     */
    private void initFaceConfig(){
        FaceConfig config = c_2.DB().DD();
        config.w(null);
        config.aH(0.5f);
        config.aG(50.0f);
        config.ir(800);
        config.io(10);
        config.iq(10);
        config.ip(10);
        config.is(200);
        config.aJ(0.6f);
        config.aI(0.5f);
        config.cr(true);
        config.iv(2);
        config.ct(true);
        config.iu(2);
        c_2.DB().a(config);
    }

    /**
     * Drops the first 22 characters and cuts the rest at its first '=' when that '=' is past index
     * 0. It then returns the remaining length minus two for every full block of 8 characters.
     * Example: 40 characters left gives 40 - (40/8)*2 = 30, and 13 left gives 13 - 1*2 = 11. Input
     * shorter than 22 characters throws StringIndexOutOfBoundsException.
     */
    public static  Integer computeTrimmedLength(String base64String) {
        base64String = base64String.substring(22);
        int equalIndex= base64String.indexOf("=");
        if(base64String.indexOf("=")>0){
            base64String=base64String.substring(0,equalIndex);
        }
        int strLength=base64String.length();
        int imgLength=strLength - (strLength/8)*2;
        return imgLength;
    }

    @Override
    public void b(FaceStatusEnum status, String message, HashMap<String, String> bestImageMap) {
        super.b(status, message, bestImageMap);
        if (status == FaceStatusEnum.OK && buq) {
            // 取最佳人脸图片
            bestImageBase64 = bestImageMap.get("bestImage0");
            try {
                // Exceptions from saveAuthLog are printed and swallowed rather than passed back to
                // the caller.
                saveAuthLog("TRUE", message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (status == FaceStatusEnum.Error_DetectTimeout
                || status == FaceStatusEnum.Error_LivenessTimeout
                || status == FaceStatusEnum.Error_Timeout) {
            try {
                // The failed capture is logged with FALSE; if that upload is made,
                // handleLivenessResult turns the flag into the timeout retry dialog.
                saveAuthLog("FALSE", message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Without a network it shows a toast and stops, so neither the log nor the next step runs.
     * Otherwise it posts the log on the IO scheduler and handles the reply on the main thread.
     */
    private void uploadSaveLog(final SaveLogParam param) {
        //无网络，不进行网络操作
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.show(this, getString(R.string.network_error), 5);
            return;
        }

        BaseHttpObserver authHttpObserver = new BaseHttpObserver<HttpResult>() {
            @Override
            public String onSuccess(HttpResult result) {
                handleLivenessResult(param.getResponseResult());
                return null;
            }
            @Override
            public void onFailure(String httpCode, String message) {
                // A failed upload continues exactly like a successful one, using the TRUE or FALSE
                // flag stored in the param rather than anything from the server.
                handleLivenessResult(param.getResponseResult());
            }
        };
        MyApplication.getInstance().getAppComponent().getApiService()
                .saveLog(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(authHttpObserver);
    }

    /**
     * Expects the flag set by saveAuthLog. Anything other than TRUE, including FALSE, shows the
     * timeout dialog.
     */
    private void handleLivenessResult(String responseResult){
        if(responseResult.equals("TRUE")){
            //scan success, get face data;
            FaceCertifyParam faceCertifyParam=new FaceCertifyParam();
            faceCertifyParam.setImgbs(bestImageBase64);
            faceCertifyParam.setDeviceInfo(SpUtils.getInstance(this).get("deviceInfo", ""));
            String userLocation= SpUtils.getInstance(this).get("location_address", "");
            // With location services off it returns without finishing, so the screen stays open
            // and no certification request is made.
            if(!LocationUtils.isLocationEnabled(this)){
                return;
            }
            faceCertifyParam.setUserLocation(userLocation);
            // auth_info holds the real-name data as JSON. When it is empty or parses to null, the
            // activity just finishes.
            String authInfo=SpUtils.getInstance(FaceLivenessExpActivity.this).get("auth_info", "");
            //auth success;
            if(!StringUtils.isEmpty(authInfo)){
                Gson gson=new Gson();
                RealNameAuthParam authParam=(RealNameAuthParam) gson.fromJson(authInfo,new TypeToken<RealNameAuthParam>(){}.getType());
                if(authParam!=null){
                    faceCertifyParam.setName(authParam.getName());
                    // The certificate number from auth_info is sent as usid.
                    faceCertifyParam.setUsid(authParam.getCertNO());
                    certifyFace(faceCertifyParam);
                }else{
                    finish();
                }
            }else{
                finish();
            }
        }else{
            showLivenessErrorDialog("活体检测","采集超时");
        }
    }

    /**
     * Shows the loading dialog and posts the certification request. On either reply it dismisses
     * the loading dialog first, then hands a result code to showCertifyResult.
     */
    public void certifyFace(FaceCertifyParam faceCertifyParam){
        //无网络，不进行网络操作
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.show(this, getString(R.string.network_error), 5);
            return;
        }
        showDialog();
        BaseHttpObserver authHttpObserver = new BaseHttpObserver<HttpResult>() {
            @Override
            public String onSuccess(HttpResult result) {
                    dismissLoading();
                    // Success is reported with the fixed code success, which showCertifyResult
                    // matches.
                    showCertifyResult("success",getString(R.string.face_auth_success));
                return null;
            }
            @Override
            public void onFailure(String httpCode, String message) {
                dismissLoading();
                // The HTTP code doubles as the result code, so ERR_CERTIFY_5002 and any other
                // value take different branches in showCertifyResult.
                showCertifyResult(httpCode,message);
            }
        };
        MyApplication.getInstance().getAppComponent().getApiService()
                .uslocAuth(faceCertifyParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(authHttpObserver);
    }

    /**
     * success opens NdaContractInfoActivity and closes this screen. ERR_CERTIFY_5002 shows the
     * message and closes on confirm. Every other code shows the message and, on confirm, closes
     * and starts a fresh FaceLivenessExpActivity so the capture runs again.
     */
    private void showCertifyResult(String result,String message){
        if(result.equals("success")){
            Intent intent=new Intent(FaceLivenessExpActivity.this, NdaContractInfoActivity.class);
            startActivity(intent);
            finish();
        }else if (result.equals("ERR_CERTIFY_5002")){
            new ConfirmDialog().showOneButton(this, getString(R.string.tip), message, new ConfirmCallback() {
                @Override
                public void onInput(boolean input, String... values) {
                    if (input) {
                        finish();
                    }
                }
            });
        }else{
            new ConfirmDialog().showOneButton(this, getString(R.string.tip), message, new ConfirmCallback() {
                @Override
                public void onInput(boolean input, String... values) {
                    if (input) {
                        finish();
                        Intent intent=new Intent(FaceLivenessExpActivity.this, FaceLivenessExpActivity.class);
                        startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Reuses one MessageDialog with only the right button shown. A new right-click listener is set
     * on each call, carrying that call's result.
     */
    private void showResultDialog(final String result, String message){
        if(messageDialog ==null){
            messageDialog=new MessageDialog(this);
            messageDialog.setRightButtonText(getString(R.string.sure));
        }
        messageDialog.setMessage(message);
        messageDialog.setLeftButtonVisibility(View.GONE);
        messageDialog.setRightClickListener(new BaseDialog.DialogClickListener() {
            @Override
            public void onRightClick(View v) {
                messageDialog.dismiss();
                // success opens WebViewContractActivity with type sign, ERR_CERTIFY_5003 restarts
                // this activity, and any other result only closes it.
                if(result.equals("success")) {
                    //跳转数电签署合同
                    Bundle bundle= new Bundle();
                    bundle.putString("type", "sign");
                    Intent intent = new Intent(FaceLivenessExpActivity.this, WebViewContractActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                }else if(result.equals("ERR_CERTIFY_5003")){
                    finish();
                    Intent intent=new Intent(FaceLivenessExpActivity.this, FaceLivenessExpActivity.class);
                    startActivity(intent);
                }else{
                    finish();
                }
            }
        });
        messageDialog.setCanceledOnTouchOutside(false);
        messageDialog.show();
    }

    /**
     * Builds the log from auth_info plus the stored uname, device info and location. auth_info
     * that is empty or parses to null finishes the activity. With location services off it returns
     * with nothing uploaded and the screen left open.
     */
    private void saveAuthLog(String result,String responseData){
        String auth_info=SpUtils.getInstance(FaceLivenessExpActivity.this).get("auth_info", "");
        if(!StringUtils.isEmpty(auth_info)){
            Gson gson=new Gson();
            RealNameAuthParam authParam=(RealNameAuthParam) gson.fromJson(auth_info,new TypeToken<RealNameAuthParam>(){}.getType());
            if(authParam!=null) {
                SaveLogParam param = new SaveLogParam();
                param.setUserNameSimple(authParam.getName());
                param.setCellphone(authParam.getMobile());
                param.setIdNum(authParam.getCertNO());
                param.setBankNo(authParam.getBankNO());
                param.setEmpNo(SpUtils.getInstance(this).get("uname",""));
                param.setResponseResult(result);
                param.setResponseData(responseData);
                String userLocation= SpUtils.getInstance(this).get("location_address", "");
                if(!LocationUtils.isLocationEnabled(this)){
                    return;
                }
                param.setUserLocation(userLocation);
                param.setDeviceInfo(SpUtils.getInstance(this).get("deviceInfo", ""));
                uploadSaveLog(param);
            }else{
                finish();
            }
        }else{
            finish();
        }
    }

    /**
     * Dismisses any loading dialog before showing a short toast.
     */
    public void showErrorToast(String message) {
        dismissLoading();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @SuppressLint("LongLogTag")
    public void showDialog() {
        // Failures while showing are logged, not thrown.
        try {
            getLoadingDialog().show();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.getMessage());
        }
    }

    @SuppressLint("LongLogTag")
    public void dismissLoading() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Creates the dialog through LoadingDialog.show(this) only when none is held; the
     * outside-touch setting is applied on every call.
     */
    public LoadingDialog getLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.show(this);
            loadingDialog.setCancelable(true);
        }
        loadingDialog.setCanceledOnTouchOutside(false);
        return loadingDialog;
    }

    /**
     * Only the first call's title and message are used, since later calls reuse the same dialog.
     * Confirming closes this screen and starts a new FaceLivenessExpActivity.
     */
    private void showLivenessErrorDialog(String title,String message) {
        if (livenessDialog == null) {
            com.zentaria.ipebg.ndasign.baidu.idl.face.example.widget.ConfirmDialog.Builder builder =
                    new com.zentaria.ipebg.ndasign.baidu.idl.face.example.widget.ConfirmDialog.Builder(this);
            builder.setTitle(title)
                    .setMessage(message)
                    .setButton("确认",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    livenessDialog.dismiss();
                                    finish();
                                    Intent it=new Intent(FaceLivenessExpActivity.this, FaceLivenessExpActivity.class);
                                    startActivity(it);
                                }
                            });
            livenessDialog = builder.create();
            livenessDialog.setCancelable(true);
        }
        livenessDialog.setCanceledOnTouchOutside(false);
        livenessDialog.show();
    }

    @Override
    public void finish() {
        // Only defers to the base finish.
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen directly and returns false, so the event is not passed on to the
        // base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
