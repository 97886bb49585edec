/*
 * Deletes one NDA form by id and routes the server's answer to the attached view. deleteNdaForm
 * shows progress and sends the id, wrapped in a DeleteNDAFormParam, on an IO thread. A plain
 * RxJava Observer receives the response on the main thread. Exceptions go to onError with their
 * message, and a delivered response goes to handleDeleteResult, which splits it into success,
 * token renewal or server error.
 */
package com.zentaria.ipebg.ndasign.mvp.presenter;

import com.zentaria.ipebg.ndasign.bean.DeleteNDAFormParam;
import com.zentaria.ipebg.ndasign.bean.HttpResult;
import com.zentaria.ipebg.ndasign.mvp.base.BasePresenter;
import com.zentaria.ipebg.ndasign.mvp.base.MyApplication;
import com.zentaria.ipebg.ndasign.mvp.view.DeleteNdaView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 删除NDA表单 Presenter。
 */
public class DeleteNdaPresenter extends BasePresenter<DeleteNdaView> {

    public DeleteNdaPresenter(MyApplication application) {
        super(application);
    }

    public void deleteNdaForm(String formId) {
        if (isViewAttached()) {
            getView().showProgress(0);
        }
        DeleteNDAFormParam deleteParam = new DeleteNDAFormParam(formId);
        getAppComponent().getApiService().deleteNdaForm(deleteParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResult result) {
                        // Every delivered response arrives here, including a server-side failure;
                        // onError only receives exceptions thrown by the call itself.
                        handleDeleteResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void handleDeleteResult(HttpResult result) {
        if (isViewAttached()) {
            // Loading is hidden before branching, so all three outcomes below end with the
            // progress indicator gone.
            getView().hideLoading();
        }
        // getState must be non-null here, since equals is called on it; any state other than the
        // exact string SUCCESS counts as a failure.
        if (result.getState().equals("SUCCESS")) {
            if (isViewAttached()) {
                getView().onDeleteSuccess();
            }
        } else {
            // This code means the token expired: the data holds a new one, and the view retries with
            // it.
            if (result.getCode().equals("ERR-COMM-9009")){
                if (isViewAttached()) {
                    // The data is cast straight to String, so a response with this code must carry
                    // a string payload.
                    getView().onTokenReceived((String) result.getData());
                }
            }else {
                if (isViewAttached()) {
                    getView().onError(result.getMsg());
                }
            }
        }
    }
}
