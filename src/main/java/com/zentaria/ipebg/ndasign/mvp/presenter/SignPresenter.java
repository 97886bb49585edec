/*
 * Runs the signing screen's requests for a SignView: starting a sign session, signing or
 * confirming an agreement, and fetching the agreement content and the user's sign image. Two
 * callback styles are used. BaseHttpObserver subclasses hide loading in both onSuccess and
 * onFailure before reporting. Plain Observers read the response state themselves and hide loading
 * in onError or onComplete. getAgreementUrl chains into getSignUrl after a success, so one call
 * loads both pieces in order. confirmSign adds the stored location and device info to its request
 * and sends nothing while location services are off.
 */
package com.zentaria.ipebg.ndasign.mvp.presenter;

import com.zentaria.ipebg.ndasign.R;
import com.zentaria.ipebg.ndasign.bean.HttpResult;
import com.zentaria.ipebg.ndasign.bean.SignAgreementParam;
import com.zentaria.ipebg.ndasign.bean.StartSignParam;
import com.zentaria.ipebg.ndasign.bean.StartSignVO;
import com.zentaria.ipebg.ndasign.bean.SureToSignParam;
import com.zentaria.ipebg.ndasign.http.BaseHttpObserver;
import com.zentaria.ipebg.ndasign.mvp.base.BasePresenter;
import com.zentaria.ipebg.ndasign.mvp.base.MyApplication;
import com.zentaria.ipebg.ndasign.mvp.view.SignView;
import com.zentaria.ipebg.ndasign.utils.LocationUtils;
import com.zentaria.ipebg.ndasign.utils.NetworkUtils;
import com.zentaria.ipebg.ndasign.utils.SpUtils;
import com.zentaria.ipebg.ndasign.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SignPresenter extends BasePresenter<SignView> {

    public SignPresenter(MyApplication application) {
        super(application);
    }

    /**
     * When offline it returns with a toast before any loading is shown. On success the view
     * receives the StartSignVO from the response; on failure it receives onStartSignFailed rather
     * than the generic onError.
     */
    public void startSign(StartSignParam param) {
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

            public String handleSuccess(HttpResult<StartSignVO> result) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().onStartSignSuccess(result.getData());
                }
                return null;
            }

            @Override
            public void onFailure(String code, String error) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().onStartSignFailed(error);
                }
            }
        };

        // The request runs on the IO scheduler and its callbacks run on the main thread, like
        // every request in this presenter.
        getAppComponent()
                .getApiService()
                .startSign(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }

    /**
     * There is no network pre-check here. The result handler reports the outcome but leaves hiding
     * loading to the terminal callbacks.
     */
    public void signAgreement(String agreementId, String userId) {
        if (isViewAttached()) {
            getView().showLoading(0);
        }

        SignAgreementParam param = new SignAgreementParam(agreementId, userId);

        getAppComponent()
                .getApiService()
                .signAgreement(param)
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

                        // Only an exact "SUCCESS" state counts as signed; any other state falls
                        // through to the check on the response code.
                        if (result.getState().equals("SUCCESS")) {

                            if (isViewAttached()) {
                                getView().onSignSuccess();
                            }

                        } else {

                            // "ERR-COMM-9009" sends the user to the token-invalid handling instead
                            // of showing an error.
                            if (result.getCode().equals("ERR-COMM-9009")) {

                                if (isViewAttached()) {
                                    // The response data is cast to String, so for this code the
                                    // server has to send the token as a string or the cast throws.
                                    getView().onTokenReceived((String) result.getData());
                                }

                            } else {

                                if (isViewAttached()) {
                                    getView().onError(result.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().onError(e.getMessage());
                        }
                    }

                    // This is only reached on normal completion; onError hides the indicator itself.
                    @Override
                    public void onComplete() {
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                });
    }

    /**
     * Shows loading before building the request; the early return below hides it again, tells
     * the user and sends nothing.
     */
    public void confirmSign(String agreementId, String documentId) {

        if (isViewAttached()) {
            getView().showLoading(0);
        }

        // The location text is read from preferences under "location_address" before the
        // location-services check, and device info under "deviceInfo" after it. A missing key
        // sends an empty string.
        SureToSignParam param = new SureToSignParam();
        param.setAgreementId(agreementId);
        param.setDocumentId(documentId);
        param.setUserLocation(SpUtils.getInstance(getApplication()).get("location_address", ""));
        if (!LocationUtils.isLocationEnabled(getApplication())) {
            if (isViewAttached()) {
                getView().hideLoading();
                getView().onError("请开启定位服务");
            }
            return;
        }
        param.setDeviceInfo(SpUtils.getInstance(getApplication()).get("deviceInfo", ""));

        getAppComponent()
                .getApiService()
                .confirmationSigned(param)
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

                        // One early return covers both branches, so a detached view gets neither
                        // the success nor the error call. Loading is still handled by onComplete
                        // or onError.
                        if (!isViewAttached()) {
                            return;
                        }
                        if (result.getState().equals("SUCCESS")) {
                            getView().onSignSuccess();
                        } else {
                            getView().onError(result.getMsg());
                        }
                    }

                    // RxJava delivers either onError or onComplete, never both, so each terminal
                    // path has to hide loading on its own.
                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().hideLoading();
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

    /**
     * Fetches the user's image reference and passes the response data, cast to String, to
     * showHeadImage. When offline it shows a toast and returns. When called from getAgreementUrl,
     * that method has already hidden its loading, so no indicator is left on.
     */
    public void getSignUrl() {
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
                    getView().showHeadImage((String) result.getData());
                }
                return null;
            }

            // A failure here leaves the agreement content from getAgreementUrl on screen and only
            // adds the error.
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
                .getUserImage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }

    /**
     * There is no network pre-check here, unlike getSignUrl. A failure skips getSignUrl entirely.
     */
    public void getAgreementUrl() {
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
                    // The response data is cast to String before it reaches the view.
                    getView().showFileContent((String) result.getData());
                    // The sign URL is fetched only after the agreement URL succeeds, so the view
                    // always gets showFileContent before showHeadImage.
                    getSignUrl();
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
                .getAgreement()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }
}
