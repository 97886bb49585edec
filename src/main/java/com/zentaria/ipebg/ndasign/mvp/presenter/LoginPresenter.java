/*
 * Handles the sign-in flows: two remote logins that return a UserInfo, a login with account and
 * password, and an employee validation check. When offline, each method shows a network-error
 * toast and returns. Otherwise it shows progress and sends one API service request on an IO
 * thread, handled on the main thread by an anonymous BaseHttpObserver. The two remote logins share
 * the same handling: a UserInfo goes to onUserInfoLoaded, while missing data or any failure is
 * shown as a toast and logs out the AppSession. The account login and the employee check instead
 * report failures through the view's onError.
 */
package com.zentaria.ipebg.ndasign.mvp.presenter;

import android.content.Context;

import com.zentaria.ipebg.ndasign.R;
import com.zentaria.ipebg.ndasign.activity.AppSession;
import com.zentaria.ipebg.ndasign.bean.HttpResult;
import com.zentaria.ipebg.ndasign.bean.LogInParam;
import com.zentaria.ipebg.ndasign.bean.LogInRemoteParam;
import com.zentaria.ipebg.ndasign.bean.UserInfo;
import com.zentaria.ipebg.ndasign.bean.ValidEmployeeParam;
import com.zentaria.ipebg.ndasign.http.BaseHttpObserver;
import com.zentaria.ipebg.ndasign.mvp.base.BasePresenter;
import com.zentaria.ipebg.ndasign.mvp.base.MyApplication;
import com.zentaria.ipebg.ndasign.mvp.view.LoginView;
import com.zentaria.ipebg.ndasign.utils.NetworkUtils;
import com.zentaria.ipebg.ndasign.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginView> {
    public LoginPresenter(MyApplication application) {
        super(application);
    }

    /**
     * Sends a LogInRemoteParam to the remoteLogin endpoint. The Context is used for the
     * connectivity check and for toasts, and the observer holds on to it until the response
     * arrives.
     */
    public void loginWithRemoteParam(final Context context, LogInRemoteParam param) {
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
                return handleUserResult((HttpResult<UserInfo>) result);
            }

            /**
             * 处理用户信息
             */
            public String handleUserResult(HttpResult<UserInfo> info) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    UserInfo userInfo = info.getData();
                    // A successful call with no user data is treated as a failed login: the user
                    // sees a fixed toast and the session is logged out, and the view is not told.
                    if (userInfo == null){
                        ToastUtils.show(context, "登录信息异常", 1);
                        AppSession.getInstance().logout();
                        return null;
                    }
                    getView().onUserInfoLoaded(info.getData());
                }
                return null;
            }

            @Override
            public void onFailure(String code, String msg) {
                // The toast and the logout both happen only while the view is attached, so a
                // failure that arrives after detach leaves the session as it was.
                if (isViewAttached()) {
                    getView().hideLoading();
                    ToastUtils.show(context, msg, 1);
                    AppSession.getInstance().logout();
                }
            }
        };
        getAppComponent().getApiService().remoteLogin(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
    /**
     * Same flow as loginWithRemoteParam, but the request is a string map sent to the akdLogin
     * endpoint.
     */
    public void loginWithMap(final Context context, Map<String, String> params) {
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
                return handleUserResult((HttpResult<UserInfo>) result);
            }

            /**
             * 处理用户信息
             */
            public String handleUserResult(HttpResult<UserInfo> info) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    UserInfo userInfo = info.getData();
                    if (userInfo == null){
                        ToastUtils.show(context, "登录信息异常", 1);
                        AppSession.getInstance().logout();
                        return null;
                    }
                    getView().onUserInfoLoaded(info.getData());
                }
                return null;
            }

            @Override
            public void onFailure(String code, String msg) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    ToastUtils.show(context, msg, 1);
                    AppSession.getInstance().logout();
                }
            }
        };
        getAppComponent().getApiService().akdLogin(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Uses the application for the network check and the toast, since no Context is passed in.
     */
    public void loginByAccount(String account, String password) {
        if (!NetworkUtils.isNetworkAvailable(getApplication())) {
            ToastUtils.show(getApplication(), getApplication().getString(R.string.network_error), 5);
            return;
        }
        if (isViewAttached()) {
            getView().showProgress(0);
        }
        LogInParam logInParam = new LogInParam(account, password);
        BaseHttpObserver observer = new BaseHttpObserver() {
            @Override
            public String onSuccess(Object result) {
                return handleLoginResult((HttpResult<UserInfo>) result);
            }

            /**
             * 处理登录结果
             */
            public String handleLoginResult(HttpResult<UserInfo> info) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    // The data is passed without a null check, so showPasswordDialog receives null
                    // when the server returns no user.
                    getView().showPasswordDialog(info.getData());
                }
                return null;
            }

            @Override
            public void onFailure(String code, String msg) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    // Unlike the remote logins, a failure here leaves the session alone and only
                    // reports the message to the view.
                    getView().onError(msg);
                }
            }
        };
        getAppComponent().getApiService().login(logInParam).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public void validateEmployee(String empNo, String cardNum) {
        if (!NetworkUtils.isNetworkAvailable(getApplication())) {
            ToastUtils.show(getApplication(), getApplication().getString(R.string.network_error), 5);
            return;
        }
        if (isViewAttached()) {
            getView().showProgress(0);
        }
        ValidEmployeeParam param = new ValidEmployeeParam();
        param.setEmpNO(empNo);
        param.setCardNum(cardNum);

        BaseHttpObserver observer = new BaseHttpObserver() {
            @Override
            public String onSuccess(Object result) {
                return handleValidateResult((HttpResult) result);
            }

            public String handleValidateResult(HttpResult result) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    // The response data is ignored; a successful call alone tells the view to save
                    // the user info.
                    getView().saveUserInfo();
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
        getAppComponent().getApiService().validEmployee(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
