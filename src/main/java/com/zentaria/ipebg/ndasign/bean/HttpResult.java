package com.zentaria.ipebg.ndasign.bean;

/**
 * Server reply: state is "SUCCESS" on success; otherwise code and msg say why.
 */
public class HttpResult<T> {
    /**
     * Check state before using data; for any other state, code and msg say why.
     */
    private String state;
    private String code;
    private String msg;
    private T data;

    public String getState() {
        return state;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
