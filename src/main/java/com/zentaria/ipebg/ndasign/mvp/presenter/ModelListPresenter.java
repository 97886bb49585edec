/*
 * Drives the model list screen: it loads all models and adds or removes a list of model ids,
 * reporting each outcome to the attached view. Every method shows progress, runs the API call on
 * an IO thread and handles the reply on the main thread in an anonymous observer. That observer
 * routes a SUCCESS state to the method's own success callback, error code ERR-COMM-9009 to
 * onSessionExpired and anything else to onError with the server message. Loading is hidden only in
 * onError or onComplete.
 */
package com.zentaria.ipebg.ndasign.mvp.presenter;

import com.zentaria.ipebg.ndasign.bean.AddModelParam;
import com.zentaria.ipebg.ndasign.bean.HttpResult;
import com.zentaria.ipebg.ndasign.mvp.base.BasePresenter;
import com.zentaria.ipebg.ndasign.mvp.base.MyApplication;
import com.zentaria.ipebg.ndasign.mvp.view.ModelListView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ModelListPresenter extends BasePresenter<ModelListView> {

    public ModelListPresenter(MyApplication application) {
        super(application);
    }

    public void loadModels() {
        // Every view call is guarded by isViewAttached, so a detached screen simply misses updates
        // while the request still runs.
        if (isViewAttached()) {
            getView().showProgress(0);
        }
        // getAppComponent supplies the API service; subscribeOn(io) keeps the network call off the
        // main thread, and observeOn delivers every callback on the main thread.
        getAppComponent().getApiService().getAllModels()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((HttpResult) o);
                    }

                    public void handleResult(HttpResult result) {
                        // The state is checked first, so a SUCCESS result is shown even if its
                        // code is also ERR-COMM-9009; the data is cast to a raw List.
                        if (result.getState().equals("SUCCESS")) {
                            if (isViewAttached()) {
                                getView().showModels((List) result.getData());
                            }
                        } else if (result.getCode().equals("ERR-COMM-9009")) {
                            if (isViewAttached()) {
                                getView().onSessionExpired();
                            }
                        } else {
                            if (isViewAttached()) {
                                getView().onError(result.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hides loading before reporting, because onComplete does not follow an
                        // error; the message passed on may be null.
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Reached after onNext both on success and after a non-success result, so
                        // the progress indicator clears in both cases.
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                });
    }

    /**
     * The list is sent as it is; an empty list or one with duplicates goes to the server
     * unchanged.
     */
    public void addModels(final List<String> list) {
        if (isViewAttached()) {
            getView().showProgress(0);
        }
        // The same AddModelParam carries the id list for both adding and removing.
        AddModelParam param = new AddModelParam();
        param.setModelId(list);
        getAppComponent().getApiService().addModel(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((HttpResult) o);
                    }

                    // Same three-way routing as in loadModels, but success only signals
                    // onAddSuccess and carries no data.
                    public void handleResult(HttpResult result) {
                        if (result.getState().equals("SUCCESS")) {
                            if (isViewAttached()) {
                                getView().onAddSuccess();
                            }
                        } else if (result.getCode().equals("ERR-COMM-9009")) {
                            if (isViewAttached()) {
                                getView().onSessionExpired();
                            }
                        } else {
                            if (isViewAttached()) {
                                getView().onError(result.getMsg());
                            }
                        }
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
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                });
    }

    public void removeModels(final List<String> list) {
        if (isViewAttached()) {
            getView().showProgress(0);
        }
        AddModelParam param = new AddModelParam();
        param.setModelId(list);
        // Differs from addModels only in calling delModel and reporting onRemoveSuccess.
        getAppComponent().getApiService().delModel(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((HttpResult) o);
                    }

                    // A non-success reply still ends in onComplete, which hides loading after
                    // onError has shown the message.
                    public void handleResult(HttpResult result) {
                        if (result.getState().equals("SUCCESS")) {
                            if (isViewAttached()) {
                                getView().onRemoveSuccess();
                            }
                        } else if (result.getCode().equals("ERR-COMM-9009")) {
                            if (isViewAttached()) {
                                getView().onSessionExpired();
                            }
                        } else {
                            if (isViewAttached()) {
                                getView().onError(result.getMsg());
                            }
                        }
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
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                });
    }
}
