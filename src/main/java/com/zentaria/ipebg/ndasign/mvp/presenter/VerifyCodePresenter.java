/*
 * Sends an SMS verification code, checks the code the user typed and confirms the signing for a
 * VerifyCodeView. sendSms and sureToSign use BaseHttpObserver callbacks that hide loading before
 * reporting. checkVerifyCode uses a plain Observer that reads the response state itself.
 * sureToSign and checkVerifyCode check connectivity first and show a toast instead of sending when
 * offline. Requests run on an IO thread and report on the main thread.
 */
package com.zentaria.ipebg.ndasign.mvp.presenter;

import com.zentaria.ipebg.ndasign.R;
import com.zentaria.ipebg.ndasign.bean.CheckVerifyMsgCodeParam;
import com.zentaria.ipebg.ndasign.bean.HttpResult;
import com.zentaria.ipebg.ndasign.bean.SendSMSParam;
import com.zentaria.ipebg.ndasign.bean.SureToSignParam;
import com.zentaria.ipebg.ndasign.http.BaseHttpObserver;
import com.zentaria.ipebg.ndasign.mvp.base.BasePresenter;
import com.zentaria.ipebg.ndasign.mvp.base.MyApplication;
import com.zentaria.ipebg.ndasign.mvp.view.VerifyCodeView;
import com.zentaria.ipebg.ndasign.utils.NetworkUtils;
import com.zentaria.ipebg.ndasign.utils.StringUtils;
import com.zentaria.ipebg.ndasign.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class VerifyCodePresenter extends BasePresenter<VerifyCodeView> {

    public VerifyCodePresenter(MyApplication application) {
        super(application);
    }

    /**
     * There is no connectivity pre-check here, unlike the other two methods.
     */
    public void sendSms(SendSMSParam param) {
        if (isViewAttached()) {
            getView().showLoading(0);
        }

        BaseHttpObserver callBack = new BaseHttpObserver() {

            @Override
            public String onSuccess(Object data) {

                return handleSuccess((HttpResult) data);
            }

            public String handleSuccess(HttpResult result) {
                if (isViewAttached()) {

                    getView().hideLoading();

                    // With a null result or null data, loading is hidden but neither success nor
                    // error reaches the view. Otherwise the data, cast to String, and the server
                    // message both go to onSendSmsSuccess.
                    if (result != null && result.getData() != null) {
                        getView().onSendSmsSuccess((String) result.getData(), result.getMsg());
                    }
                }
                return null;
            }

            @Override
            public void onFailure(String code, String error) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().onSendSmsError(error);
                }
            }
        };

        getAppComponent()
                .getApiService()
                .sendMobileVerifyCode(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }

    /**
     * Sends the prepared SureToSignParam unchanged. Any success from the base observer is reported
     * as onSignSuccess without reading the response data.
     */
    public void sureToSign(SureToSignParam param) {
        if (!NetworkUtils.isNetworkAvailable(getApplication())) {
            ToastUtils.show(getApplication(), getApplication().getString(R.string.network_error), 5);
            return;
        }

        if (isViewAttached()) {
            getView().showLoading(0);
        }

        BaseHttpObserver callBack = new BaseHttpObserver() {

            @Override
            public String onSuccess(Object data) {

                return handleSuccess((HttpResult) data);
            }

            public String handleSuccess(HttpResult result) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().onSignSuccess();
                }
                return null;
            }

            @Override
            public void onFailure(String code, String error) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().onError(error);
                }
            }
        };

        getAppComponent()
                .getApiService()
                .confirmationSigned(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }

    public void checkVerifyCode(String verifyCode) {

        if (!NetworkUtils.isNetworkAvailable(getApplication())) {
            ToastUtils.show(getApplication(), getApplication().getString(R.string.network_error), 5);
            return;
        }

        // An empty code returns silently after the network check and before loading is shown, so
        // nothing is sent and the view is not told.
        if (StringUtils.isEmpty(verifyCode)) {
            return;
        }

        if (isViewAttached()) {
            getView().showLoading(0);
        }

        CheckVerifyMsgCodeParam param = new CheckVerifyMsgCodeParam();
        param.setIdentifyingCode(verifyCode);

        getAppComponent()
                .getApiService()
                .checkMobileVerifyCode(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((HttpResult) o);
                    }

                    public void handleResult(HttpResult result) {

                        // Only "SUCCESS" reaches the view; for any other state handleResult does
                        // nothing, and onComplete still hides loading.
                        if (result.getState().equals("SUCCESS")) {
                            if (isViewAttached()) {
                                // On success loading is hidden here and again in onComplete, so
                                // hideLoading runs twice.
                                getView().hideLoading();
                                getView().onVerifyCodeSuccess();
                            }
                        }
                    }

                    // Unlike the two BaseHttpObserver methods, this error path does not hide
                    // loading, and it uses the generic onError.
                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                });
    }
}
