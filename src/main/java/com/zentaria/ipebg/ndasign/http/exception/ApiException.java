/*
 * Wraps a cause with an int code; the constructor leaves message null.
 */
package com.zentaria.ipebg.ndasign.http.exception;

public class ApiException extends Exception {
    public int code;
    public String message;

    public ApiException(Throwable e, int code) {
        super(e);
        this.code = code;
    }
}
