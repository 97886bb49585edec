/*
 * Drives account registration: uploading an image, checking a job number, loading security
 * questions and submitting the registration form. The upload goes through the UploadClient
 * singleton with a progress callback. The other three requests go through the API service on an IO
 * thread and are observed on the main thread by plain RxJava Observers. Each response delivered to
 * onNext goes to a private handler, which compares the state to SUCCESS and either notifies the
 * view or forwards the server message to onError. No method here checks connectivity first.
 */
package com.zentaria.ipebg.ndasign.mvp.presenter;

import com.zentaria.ipebg.ndasign.bean.CheckNumParam;
import com.zentaria.ipebg.ndasign.bean.HttpResult;
import com.zentaria.ipebg.ndasign.bean.ImageFileBean;
import com.zentaria.ipebg.ndasign.bean.RegisterParam;
import com.zentaria.ipebg.ndasign.http.upload.ProgressCallback;
import com.zentaria.ipebg.ndasign.http.upload.UploadClient;
import com.zentaria.ipebg.ndasign.mvp.base.BasePresenter;
import com.zentaria.ipebg.ndasign.mvp.base.MyApplication;
import com.zentaria.ipebg.ndasign.mvp.view.RegisterView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

public class RegisterPresenter extends BasePresenter<RegisterView> {
    public RegisterPresenter(MyApplication application) {
        super(application);
    }

    public void uploadImage(String enterpriseName, String number, String actions, String token, final File file) {
        // The four strings go positionally in the order enterpriseName, number, actions, token,
        // followed by the file, to the same userApi/uploadImg call the image-upload presenter
        // uses.
        UploadClient.getInstance().uploadFileWithParams("userApi/uploadImg", enterpriseName, number, actions, token, file, new ProgressCallback() {
            @Override
            public void onSuccess(Object result) {
                handleUploadResult((HttpResult<ImageFileBean>) result);
            }

            private void handleUploadResult(HttpResult<ImageFileBean> result) {
                if (result.getState().equals("SUCCESS")) {
                    // The file is removed only after a success, so failed uploads keep it for a
                    // retry.
                    file.delete();
                    if (isViewAttached()) {
                        ImageFileBean url = result.getData();
                        getView().onImageUploaded(url);
                    }
                } else {
                    if (isViewAttached()) {
                        getView().onError(result.getMsg());
                    }
                }
            }

            @Override
            public void onProgress(int progress) {
                if (isViewAttached()) {
                    // Upload progress values are shown through showProgress; no separate start or
                    // finish indicator is set here.
                    getView().showProgress(progress);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (isViewAttached()) {
                    getView().onError(t.getMessage());
                }
            }
        });
    }

    public void checkNum(String number) {
        if (isViewAttached()) {
            getView().showProgress(0);
        }
        CheckNumParam checkNumParam = new CheckNumParam(number);
        getAppComponent().getApiService().checkJubNum(checkNumParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResult result) {
                        // Server-side failures arrive here rather than in onError; onError only
                        // receives exceptions from the call itself, with their message.
                        handleCheckNumResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void handleCheckNumResult(HttpResult result) {
        // Any state other than SUCCESS reports the server message; onJobNumChecked carries no
        // data, so the call itself signals success.
        if (result.getState().equals("SUCCESS")) {
            if (isViewAttached()) {
                getView().onJobNumChecked();
            }
        } else {
            if (isViewAttached()) {
                getView().onError(result.getMsg());
            }
        }
    }

    public void fetchList() {
        // This request takes no arguments and shows no progress indicator.
        getAppComponent().getApiService().getQuestions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult result) {
                        handleListResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void handleListResult(HttpResult result) {
        if (result.getState().equals("SUCCESS")) {
            if (isViewAttached()) {
                // The data is cast to a raw List, so the element type is left to the view; a null
                // data field reaches onQuestionsLoaded as null.
                getView().onQuestionsLoaded((List) result.getData());
            }
        } else {
            if (isViewAttached()) {
                getView().onError(result.getMsg());
            }
        }
    }

    public void register(String email, String empNO, String password, String provinces, String city, String supplierCode, String qaNo, String buyer, String comsumptionBank, String homeBank, String accountNumber) {
        if (isViewAttached()) {
            getView().showProgress(0);
        }
        // RegisterParam takes qaNo and buyer right after empNO and ahead of password, so its
        // argument order differs from this method's parameter order; keep the two in step when
        // adding fields.
        RegisterParam registerParam = new RegisterParam(email, empNO, qaNo, buyer, password, provinces, city, supplierCode, comsumptionBank, homeBank, accountNumber);
        getAppComponent().getApiService().register(registerParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResult result) {
                        handleRegisterResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void handleRegisterResult(HttpResult result) {
        // As in the other handlers, getState must be non-null. On success the view's register is
        // called with no data.
        if (result.getState().equals("SUCCESS")) {
            if (isViewAttached()) {
                getView().register();
            }
        } else {
            if (isViewAttached()) {
                getView().onError(result.getMsg());
            }
        }
    }
}
