/*
 * Calls the identity confirmation screen receives: the verification result or error, a request to
 * start face verification, the bank list, an int loading request and a token.
 */
package com.zentaria.ipebg.ndasign.mvp.view;

import com.zentaria.ipebg.ndasign.bean.HttpResult;
import com.zentaria.ipebg.ndasign.mvp.base.BaseView;

/**
 * The identity confirmation screen (UserInfoConfirmActivity).
 */
public interface FaceCertifyView extends BaseView {
    void onVerifyResult(String result);

    void startFaceVerify();

    void onVerifyError(String error);

    void onBankListLoaded(HttpResult result);

    void showLoading(int pullToRefresh);

    void readUserName();

    void onTokenReceived(String token);
}
