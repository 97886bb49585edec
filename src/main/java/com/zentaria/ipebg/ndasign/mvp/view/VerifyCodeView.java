package com.zentaria.ipebg.ndasign.mvp.view;

import com.zentaria.ipebg.ndasign.mvp.base.BaseView;

/**
 * The SMS confirmation screen (SendSmsActivity), as VerifyCodePresenter drives it.
 */
public interface VerifyCodeView extends BaseView {
    void showLoading(int pullToRefresh);

    /**
     * Receives both the data and the message text from the SMS request's answer.
     */
    void onSendSmsSuccess(String data, String msg);

    void onSendSmsError(String error);

    void onVerifyCodeSuccess();

    /**
     * Verifying the code and finishing the sign are separate successes.
     */
    void onSignSuccess();
}
