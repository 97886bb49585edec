package com.zentaria.ipebg.ndasign.mvp.base;

import com.zentaria.ipebg.ndasign.bean.HttpResult;
import com.zentaria.ipebg.ndasign.bean.LogInParam;
import com.zentaria.ipebg.ndasign.http.di.component.AppComponent;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import javax.inject.Inject;

import io.reactivex.ac;

/**
 * 所有Presenter实现的基类
 */

public class BasePresenter<V extends BaseView> extends MvpBasePresenter<V> {

    private MyApplication application;
    private  AppComponent appComponent;

    @Inject
    public BasePresenter(MyApplication application) {
        this.application = application;
    }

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
        getAppComponent().getApiService().logIn(logInParam).o(io.reactivex.f.a_2.apw())
                .m(io.reactivex.android.b.a_2.akU())
                .d(new ac() {
                    @Override
                    public void a(io.reactivex.disposables.b d) {

                    }

                    @Override
                    public void cb(Object stringHttpResult) {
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
                        if (stringHttpResult.getState().equals("SUCCESS")) {
                            getView().onLoginSuccess(stringHttpResult.getData());
                        } else {
                            if (isViewAttached()) {
                                getView().onError(stringHttpResult.getMsg());
                            }
                        }
                    }
                });


    }

}
