/*
 * Base presenter that keeps the application and offers a shared login call. logIn wraps the user
 * name and password in a LogInParam and sends it through the API service of whichever AppComponent
 * the application picks for the current network. The request runs on the io scheduler and results
 * come back on the Android main thread. The observer turns the HttpResult state into view
 * callbacks: SUCCESS passes the data to onLoginSuccess, while any other state or a stream error
 * goes to onError. Each view call first checks isViewAttached, because the view can detach while
 * the request is still running.
 */
package com.zentaria.ipebg.ndasign.mvp.base;

import com.zentaria.ipebg.ndasign.bean.HttpResult;
import com.zentaria.ipebg.ndasign.bean.LogInParam;
import com.zentaria.ipebg.ndasign.http.di.component.AppComponent;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import javax.inject.Inject;

import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 所有Presenter实现的基类
 */

public class BasePresenter<V extends BaseView> extends MvpBasePresenter<V> {

    private MyApplication application;

    @Inject
    public BasePresenter(MyApplication application) {
        this.application = application;
    }

    /**
     * Resolved on every call, so MyApplication runs its network check again and a later login may
     * use the other component.
     */
    public AppComponent getAppComponent() {
        return application.getAppComponent();
    }
    public MyApplication getApplication(){
        return application;
    }

    @Override
    public boolean isViewAttached() {
        return super.isViewAttached();
    }


    public void logIn(String userName, String password) {
        LogInParam logInParam = new LogInParam(userName, password);
        getAppComponent().getApiService().login(logInParam).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object stringHttpResult) {
                        // The raw Observer hands over an Object, and the cast assumes the login
                        // endpoint emits HttpResult<String>.
                        handleResult((HttpResult<String>) stringHttpResult);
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

                    public void handleResult(HttpResult<String> stringHttpResult) {
                        // The comparison is case-sensitive, so a state of "success" in lower case
                        // takes the error branch with the server's msg.
                        if (stringHttpResult.getState().equals("SUCCESS")) {
                            if (isViewAttached()) {
                                getView().onLoginSuccess(stringHttpResult.getData());
                            }
                        } else {
                            if (isViewAttached()) {
                                getView().onError(stringHttpResult.getMsg());
                            }
                        }
                    }
                });


    }

}
