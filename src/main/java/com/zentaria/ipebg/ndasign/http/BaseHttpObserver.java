/*
 * Bridges RxJava and ResponseCallback: each emitted HttpResult goes to onSuccess or onFailure by
 * its state, and any stream error becomes onFailure.
 */
package com.zentaria.ipebg.ndasign.http;

import android.util.Log;

import com.zentaria.ipebg.ndasign.bean.HttpResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;

public abstract class BaseHttpObserver<T extends HttpResult>  implements ResponseCallback<T>, Observer {

    @Override
    public void onSubscribe(Disposable d) {}


    @Override
    public void onNext(Object model) {
        handleResult((T) model);
    }

    /**
     * 访问网络等异常的处理
     * */
    @Override
    public void onError(Throwable e) {
       Log.i("TAG", "onError()");
        // ConnectException maps to code 999 and any other error to -1, with the same message for
        // both.
        if(e instanceof ConnectException){
            onFailure("999", "网络异常，请检查您的网络");
        }else{
            onFailure("-1", "网络异常，请检查您的网络");
        }

    }

    /**
     * onComplete，默认什么也不做
     * */
    @Override
    public void onComplete() {
    }
    /**
     * Http访问及数据处理完毕无异常
     * */
    public void handleResult(T model) {

        // Only the exact state SUCCESS counts; otherwise the server's own code and message go to
        // onFailure.
        if(model.getState().equals("SUCCESS")){
            onSuccess(model);

        }else{
            onFailure(model.getCode(),model.getMsg());
        }
    }

}
