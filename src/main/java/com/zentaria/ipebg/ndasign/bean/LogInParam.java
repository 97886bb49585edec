package com.zentaria.ipebg.ndasign.bean;

/**
 * Account login request: user name and the MD5 of the password.
 */
public class LogInParam {
    private String user;
    /**
     * Both fields are set once, in the constructor.
     */
    private String pwd;

    public LogInParam(String user, String pwd) {
        this.user = user;
        this.pwd = pwd;
    }
}
