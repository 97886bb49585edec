/*
 * Drives the forgot-password flow for a ForgotPasswordView: loading the security questions,
 * checking an answer, checking an identifying code and resetting the password. Each method builds
 * a request object, runs the API call on an IO thread, observes it on the main thread and reads
 * the response's state field. A state of exactly "SUCCESS" triggers that method's own success
 * callback. Any other state sends the server message to onError, and a transport failure sends the
 * exception message to onError. The presenter has no fields, so the calls do not depend on each
 * other.
 */
package com.zentaria.ipebg.ndasign.mvp.presenter;

import com.zentaria.ipebg.ndasign.bean.CheckNumParam;
import com.zentaria.ipebg.ndasign.bean.HttpResult;
import com.zentaria.ipebg.ndasign.bean.ResetPwdParam;
import com.zentaria.ipebg.ndasign.bean.VerifyQuestionParam;
import com.zentaria.ipebg.ndasign.mvp.base.BasePresenter;
import com.zentaria.ipebg.ndasign.mvp.base.MyApplication;
import com.zentaria.ipebg.ndasign.mvp.view.ForgotPasswordView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ForgotPasswordPresenter extends BasePresenter<ForgotPasswordView> {

    public ForgotPasswordPresenter(MyApplication application) {
        super(application);
    }

    /**
     * All five values go into ResetPwdParam unchanged; nothing here checks them for null or empty
     * before sending.
     */
    public void resetPassword(String username, String userId, String password, String verifyCode, String questions) {
        // Loading is shown only when a view is attached, but the request is sent either way.
        if (isViewAttached()) {
            getView().showLoading();
        }

        ResetPwdParam param = new ResetPwdParam(username, userId, password, verifyCode, questions);

        getAppComponent()
                .getApiService()
                .resetPassword(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    // The Disposable is not kept, so the request cannot be cancelled from here.
                    // The callbacks use isViewAttached instead.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        // The Observer is a raw type, so this cast is where a response of another
                        // type would fail with ClassCastException.
                        handleResult((HttpResult) o);
                    }

                    public void handleResult(HttpResult result) {

                        // The comparison is exact and case-sensitive: "success" or "SUCCESS " goes
                        // to the error branch with the server message.
                        if (result.getState().equals("SUCCESS")) {
                            if (isViewAttached()) {
                                getView().onResetSuccess();
                            }
                        } else {
                            if (isViewAttached()) {
                                getView().onError(result.getMsg());
                            }
                        }
                    }

                    // Network and parsing failures end here instead of in onNext, and only the
                    // throwable's message is passed to the view.
                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().onError(e.getMessage());
                        }
                    }

                    // onComplete does nothing, so completion alone produces no view call; only the
                    // success or error callback tells the view the request finished.
                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * Sends the identifying code wrapped in CheckNumParam. Success calls onCheckNumberSuccess
     * without passing anything from the response.
     */
    public void checkNumber(String identifyingCode) {
        if (isViewAttached()) {
            getView().showLoading();
        }

        CheckNumParam param = new CheckNumParam(identifyingCode);

        getAppComponent()
                .getApiService()
                .checkJubNum(param)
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

                        if (result.getState().equals("SUCCESS")) {
                            if (isViewAttached()) {
                                getView().onCheckNumberSuccess();
                            }
                        } else {
                            if (isViewAttached()) {
                                getView().onError(result.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * Sends without showing loading. On success the response data is passed to showQuestions as a
     * raw List, so its element type is whatever the deserializer produced.
     */
    public void loadQuestions() {
        getAppComponent()
                .getApiService()
                .getQuestions()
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

                        if (result.getState().equals("SUCCESS")) {
                            if (isViewAttached()) {
                                getView().showQuestions((List) result.getData());
                            }
                        } else {
                            if (isViewAttached()) {
                                getView().onError(result.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * Pairs the question id with the user's answer. Like loadQuestions it shows no loading, and
     * only onVerifySuccess or onError reaches the view.
     */
    public void verifyQuestion(String questionsID, String customerAnswer) {
        VerifyQuestionParam param = new VerifyQuestionParam(questionsID, customerAnswer);

        getAppComponent()
                .getApiService()
                .verifyQuestion(param)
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

                        if (result.getState().equals("SUCCESS")) {
                            if (isViewAttached()) {
                                getView().onVerifySuccess();
                            }
                        } else {
                            if (isViewAttached()) {
                                getView().onError(result.getMsg());
                            }
                        }
                    }

                    // The error path matches the other methods and reports only the throwable's
                    // message.
                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {}
                });
    }
}
