/*
 * Request object whose eleven values are all fixed by the one constructor; it has no getters or
 * setters.
 */
package com.zentaria.ipebg.ndasign.bean;

/**
 * New account as the registration screens collect it. Fields are named for what
 * Register3Activity passes in each position through RegisterPresenter.register2.
 */
public class RegisterParam {
    private String userType;
    private String empNO;
    private String mobile;
    private String buyer;
    private String password;
    private String rePassword;
    private String question;
    private String answer;
    private String imgUrl;
    private String backImgUrl;
    private String fileUrl;

    /**
     * Every parameter is a String, so swapping two arguments still compiles. Callers have to keep
     * this exact order, which also decides where password and rePassword, or imgUrl and
     * backImgUrl, end up.
     */
    public RegisterParam(String userType, String empNO, String mobile, String buyer, String password, String rePassword, String question, String answer, String imgUrl, String backImgUrl, String fileUrl) {
        this.userType = userType;
        this.empNO = empNO;
        this.mobile = mobile;
        this.buyer = buyer;
        this.password = password;
        this.rePassword = rePassword;
        this.question = question;
        this.answer = answer;
        this.imgUrl = imgUrl;
        this.backImgUrl = backImgUrl;
        this.fileUrl = fileUrl;
    }
}
