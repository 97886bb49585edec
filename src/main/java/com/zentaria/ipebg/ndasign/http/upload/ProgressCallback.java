/*
 * Observer that turns onNext and onError into onSuccess and onFailure, and converts byte counts
 * into a percentage.
 */
package com.zentaria.ipebg.ndasign.http.upload;

import io.reactivex.observers.DisposableObserver;

public abstract class ProgressCallback<T> extends DisposableObserver<T> {

    public abstract void onSuccess(T response);

    public abstract void onProgress(int progress);

    public abstract void onFailure(Throwable e);

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
    }

    /**
     * Multiplies before dividing so integer division keeps precision: 512 of 2048 bytes gives
     * 51200 / 2048 = 25. A maximum of zero throws ArithmeticException.
     */
    public void updateProgress(long current, long maximum) {
        onProgress((int) (current * 100 / maximum));
    }
}
