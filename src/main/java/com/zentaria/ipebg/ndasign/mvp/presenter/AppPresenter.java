/*
 * Drives an app-level screen through AppView. Each public method checks connectivity, returning
 * early with a toast when offline, and sends one API request on an io thread. The response arrives
 * on the main thread at a fresh anonymous BaseHttpObserver, which updates the view only while it
 * is attached. Success handlers cast the raw result to HttpResult and read its data, and failure
 * handlers clear the progress indicator and pass the server message on. The two version checks
 * decide whether to show an update dialog with a URL. downloadApk fetches that APK with a progress
 * dialog and hands it to the installer only when its package name and signing certificates match
 * the running app.
 */
package com.zentaria.ipebg.ndasign.mvp.presenter;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.zentaria.ipebg.ndasign.R;
import com.zentaria.ipebg.ndasign.bean.CheckReleaseVersionRequest;
import com.zentaria.ipebg.ndasign.bean.CheckVersionBean;
import com.zentaria.ipebg.ndasign.bean.CheckVersionRequest;
import com.zentaria.ipebg.ndasign.bean.GetUserinfoByJobNOParam;
import com.zentaria.ipebg.ndasign.bean.HttpResult;
import com.zentaria.ipebg.ndasign.bean.QueryCorpIn;
import com.zentaria.ipebg.ndasign.bean.ReleaseVersionBean;
import com.zentaria.ipebg.ndasign.bean.UserBaseInfo;
import com.zentaria.ipebg.ndasign.bean.WaitSignContractVO;
import com.zentaria.ipebg.ndasign.http.BaseHttpObserver;
import com.zentaria.ipebg.ndasign.http.download.FileDownloader;
import com.zentaria.ipebg.ndasign.mvp.base.BasePresenter;
import com.zentaria.ipebg.ndasign.mvp.base.MyApplication;
import com.zentaria.ipebg.ndasign.mvp.view.AppView;
import com.zentaria.ipebg.ndasign.utils.NetworkUtils;
import com.zentaria.ipebg.ndasign.utils.ToastUtils;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.google.gson.Gson;

/**
 * Keeps no fields of its own, and each call builds its own observer, so overlapping calls run
 * independently and their callbacks can reach the view in any order.
 */
public class AppPresenter extends BasePresenter<AppView> {

    public AppPresenter(MyApplication application) {
        super(application);
    }


    public void loadUserInfo(String jobNo){
        // Offline calls end here: no request is sent and no loading or refreshing state is
        // changed.
        if (!NetworkUtils.isNetworkAvailable(getApplication())) {
            ToastUtils.show(getApplication(), getApplication().getString(R.string.network_error), 5);
            return;
        }
        GetUserinfoByJobNOParam param = new GetUserinfoByJobNOParam(jobNo);
        BaseHttpObserver baseHttpObserver = new BaseHttpObserver() {
            @Override
            public String onSuccess(Object result) {
                // The cast is unchecked, and the generic data type in handleSuccess is not
                // verified at runtime, so a wrong payload type only fails where the data is used.
                return handleSuccess((HttpResult) result);
            }
            public String handleSuccess(HttpResult<UserBaseInfo> result){
                // The setUserInfo call is skipped when data is null.
                if(isViewAttached()) {
                    // This flow pairs with the view's refresh indicator rather than hideLoading.
                    // Null data still stops refreshing but saves nothing.
                    getView().hideRefreshing();
                    if (result.getData() != null) {
                        getView().saveUserInfo(result.getData());
                    }
                }
                return null;
            }
            @Override
            public void onFailure(String code, String msg) {
                if(isViewAttached()){
                    getView().hideRefreshing();
                    // The code is compared against a literal, so it must be non-null.
                    // "ERR_USER_2036" opens the logout dialog with the server message, and every
                    // other code goes to onError.
                    if(code.equals("ERR_USER_2036")) {
                        getView().showLogoutDialog(msg);
                    } else
                        getView().onError(msg);
                }
            }
        };
        // subscribeOn(io) keeps the network call off the main thread, and observeOn(mainThread)
        // runs the observer callbacks on the Android main thread, where view calls are made.
        getAppComponent().getApiService().getUserInfoByJobNo(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe
                (baseHttpObserver);
    }


    /**
     * The count's data is discarded and both outcomes only hide loading. This method never calls
     * showLoading itself.
     */
    public void loadCount(){
        if (!NetworkUtils.isNetworkAvailable(getApplication())) {
            ToastUtils.show(getApplication(), getApplication().getString(R.string.network_error), 5);
            return;
        }
        BaseHttpObserver baseHttpObserver = new BaseHttpObserver() {
            @Override
            public String onSuccess(Object result) {
                return handleSuccess((HttpResult) result);
            }
            public String handleSuccess(HttpResult result){
                if(isViewAttached()){
                    getView().hideLoading();
                }
                return null;
            }
            @Override
            public void onFailure(String code, String msg) {
                if(isViewAttached()){
                    getView().hideLoading();
                }
            }
        };
        // unsubscribeOn(io) moves disposal of the upstream request onto the io scheduler as well.
        getAppComponent().getApiService().getCount().subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe
                (baseHttpObserver);
    }


    public void loadCorpInfo(QueryCorpIn queryCorpIn){
        if (!NetworkUtils.isNetworkAvailable(getApplication())) {
            ToastUtils.show(getApplication(), getApplication().getString(R.string.network_error), 5);
            return;
        }
        if(isViewAttached()){
            getView().showLoading(0);
        }
        BaseHttpObserver baseHttpObserver = new BaseHttpObserver() {
            @Override
            public String onSuccess(Object result) {
                return handleSuccess((HttpResult) result);
            }
            public String handleSuccess(HttpResult result){
                if(isViewAttached()){
                    getView().hideLoading();
                    // The data is cast to String, so it must be a string or null. Null reaches
                    // setCorpCode unchanged.
                    getView().setCorpCode((String)result.getData());
                }
                return null;
            }
            @Override
            public void onFailure(String code, String msg) {
                if(isViewAttached()){
                    getView().hideLoading();
                    // Failure here uses showCorpError instead of the generic onError used by the
                    // other methods.
                    getView().showCorpError(msg);
                }
            }
        };
        getAppComponent().getApiService().queryCorp(queryCorpIn).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe
                (baseHttpObserver);
    }


    public void checkReleaseVersion(){
        CheckReleaseVersionRequest request = new CheckReleaseVersionRequest();
        // The request is built before the connectivity check, so it is simply dropped when
        // offline.
        request.setType("Android");
        if (!NetworkUtils.isNetworkAvailable(getApplication())) {
            ToastUtils.show(getApplication(), getApplication().getString(R.string.network_error), 5);
            return;
        }
        getView().showLoading(0);
        BaseHttpObserver baseHttpObserver = new BaseHttpObserver() {
            @SuppressLint("LongLogTag")
            @Override
            public String onSuccess(Object result) {
                return handleSuccess((HttpResult) result);
            }
            @SuppressLint("LongLogTag")
            public String handleSuccess(HttpResult<ReleaseVersionBean> result){
                // The whole response is serialized with Gson and logged at info level on each
                // success.
                Log.i("com.zentaria.ipebg.ndasign", "checkVersion success" + new Gson().toJson(result));
                if(isViewAttached()){
                    getView().hideLoading();
                    ReleaseVersionBean data = result.getData();
                    if(data != null){
                        String version = data.getVersion();
                        try{
                            // Worked example: version "3016" parses to 3016 > 3015 and shows the
                            // dialog with the download URL. "3015" shows nothing, and "v3" throws
                            // NumberFormatException.
                            int versionCode = Integer.parseInt(version);
                            if(versionCode > 3015){
                                getView().showUpdateDialog(data.getDownloadUrl());
                            }
                        }
                        catch (NumberFormatException e){
                            // A non-numeric version is only printed. Loading is already hidden and
                            // no dialog appears.
                            e.printStackTrace();
                        }
                    }
                }
                return null;
            }
            @Override
            public void onFailure(String code, String msg) {
                if(isViewAttached()){
                    getView().hideLoading();
                    getView().onError(msg);
                }
            }
        };
        getAppComponent().getApiService().checkReleaseVersion(request).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe
                (baseHttpObserver);
    }

    /**
     * Unlike checkReleaseVersion, this check decides by the response code rather than by comparing
     * version numbers.
     */
    public void checkVersion(Context context, CheckVersionRequest request){
        if (!NetworkUtils.isNetworkAvailable(getApplication())) {
            ToastUtils.show(getApplication(), getApplication().getString(R.string.network_error), 5);
            return;
        }
        getView().showLoading(0);
        BaseHttpObserver baseHttpObserver = new BaseHttpObserver() {
            @SuppressLint("LongLogTag")
            @Override
            public String onSuccess(Object result) {
                return handleSuccess((HttpResult) result);
            }
            @SuppressLint("LongLogTag")
            public String handleSuccess(HttpResult<CheckVersionBean> result){
                Log.i("com.zentaria.ipebg.ndasign", "checkVersion success" + new Gson().toJson(result));
                if(isViewAttached()){
                    getView().hideLoading();
                    // Any code other than "APP_NO_UPDATE_TIP", including a success code, shows the
                    // dialog with the data's app URL. The code must be non-null.
                    if(!result.getCode().equals("APP_NO_UPDATE_TIP"))
                        getView().showUpdateDialog(result.getData().getAppUrl());
                }
                return null;
            }
            @Override
            public void onFailure(String code, String msg) {
                if(isViewAttached()){
                    getView().hideLoading();
                    getView().onError(msg);
                }
            }
        };
        getAppComponent().getApiService().checkVersion(request).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe
                (baseHttpObserver);

    }


    public void loadWaitSignContracts(){
        if (!NetworkUtils.isNetworkAvailable(getApplication())) {
            ToastUtils.show(getApplication(), getApplication().getString(R.string.network_error), 5);
            return;
        }
        getView().showLoading(0);
        BaseHttpObserver baseHttpObserver = new BaseHttpObserver() {
            @SuppressLint("LongLogTag")
            @Override
            public String onSuccess(Object result) {
                return handleSuccess((HttpResult) result);
            }
            @SuppressLint("LongLogTag")
            public String handleSuccess(HttpResult<WaitSignContractVO> result){
                if(isViewAttached()){
                    getView().hideLoading();
                    // Data goes to the view as received, null included.
                    getView().showWaitSignContracts(result.getData());
                }
                return null;
            }
            @Override
            public void onFailure(String code, String msg) {
                if(isViewAttached()){
                    getView().hideLoading();
                    getView().onError(msg);
                }
            }
        };
        getAppComponent().getApiService().checkSignData().subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe
                (baseHttpObserver);
    }


    public void loadStatusText(){
        if (!NetworkUtils.isNetworkAvailable(getApplication())) {
            ToastUtils.show(getApplication(), getApplication().getString(R.string.network_error), 5);
            return;
        }
        getView().showLoading(0);
        BaseHttpObserver baseHttpObserver = new BaseHttpObserver() {
            @SuppressLint("LongLogTag")
            @Override
            public String onSuccess(Object result) {
                return handleSuccess((HttpResult) result);
            }
            @SuppressLint("LongLogTag")
            public String handleSuccess(HttpResult result){
                if(isViewAttached()){
                    getView().hideLoading();
                    // The data is cast to String, as in loadCorpInfo.
                    getView().setStatusText((String)result.getData());
                }
                return null;
            }
            @Override
            public void onFailure(String code, String msg) {
                if(isViewAttached()){
                    getView().hideLoading();
                    getView().onError(msg);
                }
            }
        };
        getAppComponent().getApiService().getStatusText().subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe
                (baseHttpObserver);
    }



    /**
     * Saves the file directly under the external storage root as fileName + ".apk". For example,
     * fileName "app" becomes "<root>/app.apk", overwriting nothing else.
     */
    public void downloadApk(Context context , String url , String fileName){
        if (!NetworkUtils.isNetworkAvailable(getApplication())) {
            ToastUtils.show(getApplication(), getApplication().getString(R.string.network_error), 5);
            return;
        }
        // A ProgressDialog needs a context that can host a window, such as an Activity.
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // 设置ProgressDialog 标题
        progressDialog.setTitle(context.getString(R.string.downloading));
        // 设置ProgressDialog 提示信息
        progressDialog.setMessage(context.getString(R.string.please_waite));
        progressDialog.setProgress(0);
        // Progress values reported by the downloader are shown against a maximum of 100.
        progressDialog.setMax(100);
        progressDialog.show();
        // Back presses and outside touches are ignored, so the dialog stays until the download
        // completes or fails.
        progressDialog.setCancelable(false);

        FileDownloader.getInstance().download(url, Environment.getExternalStorageDirectory().getAbsolutePath(), fileName + ".apk", new FileDownloader.DownloadListener() {
            @Override
            public void onFailure(Exception e) {
                if(progressDialog != null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                ToastUtils.show(context, "下载失败", 5);
            }

            @Override
            public void onProgress(int progress) {
                // progressDialog is never reassigned, so the listener always updates the same
                // dialog.
                progressDialog.setProgress(progress);
            }

            @Override
            public void onComplete(File file) {
                if(progressDialog != null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                // The path is rebuilt from the same root and name that were passed to download,
                // rather than read from the callback's file argument.
                File apkFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +"/"+ fileName + ".apk");
                if (isSignedLikeThisApp(context, apkFile)) {
                    installApk(context, apkFile);
                } else {
                    // A mismatched or unreadable archive is deleted without any message to the
                    // user.
                    apkFile.delete();
                }
            }
        });
    }

    /**
     * Returns true only when the archive's package name equals this app's and its set of signing
     * certificates equals the installed app's set. Every missing piece counts as false.
     */
    @SuppressWarnings("deprecation")
    private boolean isSignedLikeThisApp(Context context, File file) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        // getPackageArchiveInfo returns null for a file that is not a parsable APK, which ends the
        // check here.
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            // Set comparison ignores order and duplicates. Installed {A} against archive {A} is
            // true, while {A} against {A, B} is false.
            return new HashSet<Signature>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the system installer for the file and shows a toast instead when the launch throws.
     */
    private void installApk(Context context ,File file){
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判读版本是否在7.0以上
                Log.w("CrashHandler", "版本大于 N ，开始使用 fileProvider 进行安装");
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri apkUri =
                        FileProvider.getUriForFile(context, "com.zentaria.ipebg.ndasign.fileprovider", file);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            }else{
                Log.w("CrashHandler", "正常进行安装");

                // Before 7.0, a plain file URI is passed to the installer.
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            intent.putExtra("REQUESTER", "infocus_zentaria");
            // Any failure to launch, such as no handler or a bad provider path, is printed and
            // shown to the user.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(context, "安装失败", 5);
        }
    }
}
