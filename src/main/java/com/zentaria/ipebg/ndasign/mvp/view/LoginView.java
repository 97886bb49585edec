package com.zentaria.ipebg.ndasign.mvp.view;

import com.zentaria.ipebg.ndasign.bean.UserInfo;
import com.zentaria.ipebg.ndasign.mvp.base.BaseView;

/**
 * The login screen and the entry screen, which log in through LoginPresenter. Each answers the
 * calls of its own login path; the others do nothing there.
 */
public interface LoginView extends BaseView {
    /**
     * The only method without a default, so both login screens must implement it. Every other call
     * does nothing unless a screen overrides it.
     */
    void showLoading(int pullToRefresh);

    default void showPasswordDialog(UserInfo user) {
    }

    default void saveUserInfo() {
    }

    default void onLogonComplete() {
    }

    default void showMessage(String msg) {
    }

    default void hideLoadingDialog() {
    }

    default void onUserInfoLoaded(UserInfo userInfo) {
    }

    default void onLoginCancelled() {
    }

    default void loadUserName() {
    }

    default void onTokenRefreshed(String token) {
    }
}
