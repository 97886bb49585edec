/*
 * Unchecked exception that keeps a numeric error code beside its message.
 */
package com.zentaria.ipebg.ndasign.http;

public class ApiException  extends RuntimeException{


    private int mErrorCode;
    public ApiException(int errorCode, String errorMessage){
        super(errorMessage);
        mErrorCode = errorCode;
    }



}
