package com.zentaria.ipebg.ndasign.mvp.view;

import com.zentaria.ipebg.ndasign.bean.QuestionBean;
import com.zentaria.ipebg.ndasign.mvp.base.BaseView;

import java.util.List;

/**
 * The two forgotten-password screens (ForgetPwd1Activity, FogetPwdActivity).
 */
public interface ForgotPasswordView extends BaseView {
    /**
     * Text to show as is.
     */
    void showMessage(String message);

    /**
     * A string resource id, not text; the screen resolves it.
     */
    void showMessageRes(int messageRes);

    void showQuestions(List<QuestionBean> mQuestions);

    /**
     * No screen checks the number on its own; the answer is not shown.
     */
    default void onCheckNumberSuccess() {
    }

    void verifyAnswer();

    /**
     * Follows a correct answer, before the password is reset.
     */
    void onVerifySuccess();

    void onResetSuccess();
}
