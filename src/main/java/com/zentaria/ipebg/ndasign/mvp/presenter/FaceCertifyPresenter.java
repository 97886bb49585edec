/*
 * Runs the identity steps around face verification: checking a person's details, checking a face
 * result and loading the banks the user may choose. Each public method follows the same pattern.
 * When offline it shows a network-error toast and returns; otherwise it shows progress and calls
 * one API service endpoint on an IO thread, with results observed on the main thread. An anonymous
 * BaseHttpObserver receives success or failure, hides loading and calls one view method; on
 * success, checkPersonInfo and verifyPersonStatus both lead to startFaceVerify. View calls are
 * skipped once the view has detached.
 */
package com.zentaria.ipebg.ndasign.mvp.presenter;

import android.content.Context;

import com.zentaria.ipebg.ndasign.R;
import com.zentaria.ipebg.ndasign.bean.FaceCertifyParam;
import com.zentaria.ipebg.ndasign.bean.HttpResult;
import com.zentaria.ipebg.ndasign.bean.SupportBankParam;
import com.zentaria.ipebg.ndasign.bean.VerifyPersonParam;
import com.zentaria.ipebg.ndasign.http.BaseHttpObserver;
import com.zentaria.ipebg.ndasign.mvp.base.BasePresenter;
import com.zentaria.ipebg.ndasign.mvp.base.MyApplication;
import com.zentaria.ipebg.ndasign.mvp.view.FaceCertifyView;
import com.zentaria.ipebg.ndasign.utils.NetworkUtils;
import com.zentaria.ipebg.ndasign.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 人脸认证 Presenter。
 */
public class FaceCertifyPresenter extends BasePresenter<FaceCertifyView> {

    public FaceCertifyPresenter(MyApplication application) {
        super(application);
    }

    /**
     * Unlike the other methods, this one checks connectivity and shows its toast with the caller's
     * Context rather than the application.
     */
    public void faceCertify(final Context context, FaceCertifyParam param) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context, context.getString(R.string.network_error), 5);
            return;
        }
        if (isViewAttached()) {
            getView().showProgress(0);
        }

        BaseHttpObserver observer = new BaseHttpObserver() {
            @Override
            public String onSuccess(Object result) {
                return handleCertifyResult((HttpResult<String>) result);
            }

            public String handleCertifyResult(HttpResult info) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    // The view receives the literal string false when the result or its data is
                    // null; otherwise it receives the data cast to String, so a non-string payload
                    // throws ClassCastException here.
                    String msg = "false";
                    if(info != null && info.getData() != null){
                        msg = (String) info.getData();
                    }
                    getView().onVerifyResult(msg);
                }
                return null;
            }

            @Override
            public void onFailure(String code, String msg) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().onError(msg);
                }
            }
        };
        getAppComponent().getApiService().checkFaceCache(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public void checkPersonInfo(VerifyPersonParam param) {
        if (!NetworkUtils.isNetworkAvailable(getApplication())) {
            ToastUtils.show(getApplication(), getApplication().getString(R.string.network_error), 5);
            return;
        }
        if (isViewAttached()) {
            getView().showProgress(0);
        }

        BaseHttpObserver observer = new BaseHttpObserver() {
            @Override
            public String onSuccess(Object result) {
                // The response body is not inspected: reaching onSuccess is enough to count as a
                // pass, and the view moves on to face verification.
                return handleCheckResult((HttpResult) result);
            }

            public String handleCheckResult(HttpResult result) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().startFaceVerify();
                }
                return null;
            }

            @Override
            public void onFailure(String code, String msg) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().onError(msg);
                }
            }
        };
        // checkUser and verifyPerson take the same parameter type and lead to the same success
        // step; they differ only in the endpoint and in how verifyPersonStatus sorts its failures.
        getAppComponent().getApiService().checkUser(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public void verifyPersonStatus(VerifyPersonParam param) {
        if (!NetworkUtils.isNetworkAvailable(getApplication())) {
            ToastUtils.show(getApplication(), getApplication().getString(R.string.network_error), 5);
            return;
        }
        if (isViewAttached()) {
            getView().showProgress(0);
        }

        BaseHttpObserver observer = new BaseHttpObserver() {
            @Override
            public String onSuccess(Object result) {
                return handleVerifyResult((HttpResult) result);
            }

            public String handleVerifyResult(HttpResult result) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().startFaceVerify();
                }
                return null;
            }

            @Override
            public void onFailure(String code, String msg) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    // The code ERR_CERTIFY_5000 gets its own view callback, onVerifyError, so the
                    // view can treat it apart from ordinary errors; code must be non-null because
                    // equals is called on it.
                    if(code.equals("ERR_CERTIFY_5000")){
                        getView().onVerifyError(msg);
                    }else {
                        getView().onError(msg);
                    }
                }
            }
        };
        getAppComponent().getApiService().verifyPerson(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public void querySupportBank(String empNo, String siteId, String employeeType) {
        if (!NetworkUtils.isNetworkAvailable(getApplication())) {
            ToastUtils.show(getApplication(), getApplication().getString(R.string.network_error), 5);
            return;
        }
        if (isViewAttached()) {
            getView().showProgress(0);
        }
        BaseHttpObserver observer = new BaseHttpObserver() {
            @Override
            public String onSuccess(Object result) {
                return handleBankResult((HttpResult) result);
            }

            public String handleBankResult(HttpResult result) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    // The whole HttpResult is passed on, not just its data, so the view unpacks
                    // the bank list itself.
                    getView().onBankListLoaded(result);
                }
                return null;
            }

            @Override
            public void onFailure(String code, String msg) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().onError(msg);
                }
            }
        };
        // The three query values are set unchanged on a SupportBankParam, which is built only
        // after the observer.
        SupportBankParam param = new SupportBankParam();
        param.setEmpNo(empNo);
        param.setSiteId(siteId);
        param.setEmployeeType(employeeType);
        getAppComponent().getApiService().getBankInfo(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
