package com.zentaria.ipebg.ndasign.bean;

/**
 * New password for an account, with the security question and answer that allow it. Fields are
 * named for what FogetPwdActivity passes in each position through ForgotPasswordPresenter.
 */
public class ResetPwdParam {
    private String userName;
    private String questionId;
    private String answer;
    private String password;
    private String rePassword;

    /**
     * Five Strings in a fixed order; swapping two still compiles, so callers must keep to this
     * order.
     */
    public ResetPwdParam(String userName, String questionId, String answer, String password, String rePassword) {
        this.userName = userName;
        this.questionId = questionId;
        this.answer = answer;
        this.password = password;
        this.rePassword = rePassword;
    }
}
