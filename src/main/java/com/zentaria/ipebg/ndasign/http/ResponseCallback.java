/*
 * Hooks that BaseHttpObserver calls with the typed result or an error code and message.
 */
package com.zentaria.ipebg.ndasign.http;

public interface ResponseCallback<T> {
    public String onSuccess(T model);

    public void onFailure(String code ,String error);
}
