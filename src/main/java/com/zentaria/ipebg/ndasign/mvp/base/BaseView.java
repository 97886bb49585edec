/*
 * View contract that presenters call back into for loading state, progress, login success and
 * errors.
 */
package com.zentaria.ipebg.ndasign.mvp.base;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface BaseView extends MvpView {
    void showLoading();

    void hideLoading();

    void onLoginSuccess(String result);

    void showProgress(int current);

    void onError(String errorMsg);

}
