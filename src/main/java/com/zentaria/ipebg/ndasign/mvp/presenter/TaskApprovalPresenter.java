/*
 * Loads the task list and sends reject or approve decisions for selected records on behalf of a
 * TaskApprovalView. Each method shows progress, runs its request on an IO thread and observes it
 * on the main thread through a plain Observer that inspects the response. A "SUCCESS" state calls
 * the method's own success callback. The code "ERR-COMM-9009" passes the response data as a token
 * to onTokenReceived, and any other failure passes the server message to onError. Transport
 * failures also go to onError. The three methods share this branching and keep no state.
 */
package com.zentaria.ipebg.ndasign.mvp.presenter;

import com.zentaria.ipebg.ndasign.bean.ApproveTaskParam;
import com.zentaria.ipebg.ndasign.bean.HttpResult;
import com.zentaria.ipebg.ndasign.bean.RejectTaskParam;
import com.zentaria.ipebg.ndasign.mvp.base.BasePresenter;
import com.zentaria.ipebg.ndasign.mvp.base.MyApplication;
import com.zentaria.ipebg.ndasign.mvp.view.TaskApprovalView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Presenter for listing, rejecting and approving tasks; "ERR-COMM-9009" is routed to
 * onTokenReceived with the new token, and that call is made without an attach check.
 */
public class TaskApprovalPresenter extends BasePresenter<TaskApprovalView> {

    public TaskApprovalPresenter(MyApplication application) {
        super(application);
    }

    /**
     * Progress is shown only when a view is attached, but the request is sent either way.
     */
    public void loadTasks() {
        if (isViewAttached()) {
            getView().showProgress(0);
        }

        getAppComponent()
                .getApiService()
                .getTaskList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    // The Disposable is discarded, so the request cannot be cancelled here; the
                    // view calls rely on isViewAttached instead.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((HttpResult) o);
                    }

                    public void handleResult(HttpResult result) {

                        // The state is compared first; the code is read only for non-success
                        // responses.
                        if (result.getState().equals("SUCCESS")) {
                            if (isViewAttached()) {
                                // The response data is passed as a raw List, and its element type
                                // is not checked.
                                getView().onTasksLoaded((List) result.getData());
                            }
                        } else {
                            if (result.getCode().equals("ERR-COMM-9009")) {

                                // The token hand-off runs only while a view is attached, the same
                                // as the other view calls in these handlers.
                                if (isViewAttached()) {
                                    getView().onTokenReceived((String) result.getData());
                                }

                            } else {

                                if (isViewAttached()) {
                                    getView().onError(result.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().onError(e.getMessage());
                        }
                    }

                    // Completion triggers no view call, so the success or error callback is the
                    // only sign that the request finished.
                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * The record id list is wrapped unchanged in RejectTaskParam; an empty list is sent without
     * any check here.
     */
    public void rejectTasks(List<String> recordIds) {
        if (isViewAttached()) {
            getView().showProgress(0);
        }

        RejectTaskParam param = new RejectTaskParam(recordIds);

        getAppComponent()
                .getApiService()
                .rejectTask(param)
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

                        if (result.getState().equals("SUCCESS")) {
                            if (isViewAttached()) {
                                getView().onRejectSuccess();
                            }
                        } else {
                            // The token code is handled the same way in all three methods, with
                            // the data cast to String.
                            if (result.getCode().equals("ERR-COMM-9009")) {

                                if (isViewAttached()) {
                                    getView().onTokenReceived((String) result.getData());
                                }

                            } else {

                                if (isViewAttached()) {
                                    getView().onError(result.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * One request carries the sign URL together with every selected record id.
     */
    public void approveTasks(String signUrl, List<String> recordIds) {
        if (isViewAttached()) {
            getView().showProgress(0);
        }

        ApproveTaskParam param = new ApproveTaskParam(signUrl, recordIds);

        getAppComponent()
                .getApiService()
                .approveTask(param)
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

                        if (result.getState().equals("SUCCESS")) {

                            if (isViewAttached()) {
                                getView().onApproveSuccess();
                            }

                        } else {

                            if (result.getCode().equals("ERR-COMM-9009")) {

                                if (isViewAttached()) {
                                    // The cast to String means the server has to send the token as
                                    // a string for this code.
                                    getView().onTokenReceived((String) result.getData());
                                }

                            } else {

                                if (isViewAttached()) {
                                    getView().onError(result.getMsg());
                                }
                            }
                        }
                    }

                    // This path does not look at codes; it only forwards the throwable's message.
                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {}
                });
    }
}
