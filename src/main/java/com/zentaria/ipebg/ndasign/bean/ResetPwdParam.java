package com.zentaria.ipebg.ndasign.bean;

/**
 * New password for an account, with the security question and answer that allow it.
 */
public class ResetPwdParam {
    private String userName;
    private String password;
    private String rePassword;
    private String questionId;
    private String answer;

    public ResetPwdParam(String userName, String password, String rePassword, String questionId, String answer) {
        this.userName = userName;
        this.password = password;
        this.rePassword = rePassword;
        this.questionId = questionId;
        this.answer = answer;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRePassword() {
        return rePassword;
    }

    public void setRePassword(String rePassword) {
        this.rePassword = rePassword;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
