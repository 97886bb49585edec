/*
 * Backs the NDA signing screen: querying a company, creating and deleting NDA forms, looking up a
 * user by job number with a follow-on project load, and uploading an image. Each request method
 * first returns with a toast when the network is down, and most then show progress before
 * subscribing an anonymous BaseHttpObserver or ProgressCallback on the main thread. Success
 * handlers cast the raw result to the expected HttpResult type and hand its data to the view,
 * while failure handlers hide loading and show the message. Every view call is skipped when no
 * view is attached.
 */
package com.zentaria.ipebg.ndasign.mvp.presenter;

import com.zentaria.ipebg.ndasign.R;
import com.zentaria.ipebg.ndasign.bean.CreateNDAFormParam;
import com.zentaria.ipebg.ndasign.bean.DeleteNDAFormParam;
import com.zentaria.ipebg.ndasign.bean.GetUserinfoByJobNOParam;
import com.zentaria.ipebg.ndasign.bean.HttpResult;
import com.zentaria.ipebg.ndasign.bean.ImageFileBean;
import com.zentaria.ipebg.ndasign.bean.NdaFormInfo;
import com.zentaria.ipebg.ndasign.bean.ProjoBean;
import com.zentaria.ipebg.ndasign.bean.QueryCorpIn;
import com.zentaria.ipebg.ndasign.bean.SignInfo;
import com.zentaria.ipebg.ndasign.bean.UserBaseInfo;
import com.zentaria.ipebg.ndasign.http.BaseHttpObserver;
import com.zentaria.ipebg.ndasign.http.upload.ProgressCallback;
import com.zentaria.ipebg.ndasign.http.upload.UploadClient;
import com.zentaria.ipebg.ndasign.mvp.base.BasePresenter;
import com.zentaria.ipebg.ndasign.mvp.base.MyApplication;
import com.zentaria.ipebg.ndasign.mvp.view.NDASignView;
import com.zentaria.ipebg.ndasign.utils.NetworkUtils;
import com.zentaria.ipebg.ndasign.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

public class NdaFormPresenter extends BasePresenter<NDASignView> {

    public NdaFormPresenter(MyApplication application) {
        super(application);
    }

    public void queryCorp(QueryCorpIn queryIn) {
        // When offline, the toast is the only feedback: no view method is called and no request is
        // made.
        if (!NetworkUtils.isNetworkAvailable(getApplication())) {
            ToastUtils.show(getApplication(), getApplication().getString(R.string.network_error), 5);
            return;
        }
        if (isViewAttached()) {
            getView().showProgress(0);
        }
        // onSuccess must return a String for BaseHttpObserver; each handler here does its work for
        // the view and returns null.
        BaseHttpObserver observer = new BaseHttpObserver() {
            @Override
            public String onSuccess(Object o) {
                return parseResult((HttpResult) o);
            }

            public String parseResult(HttpResult httpResult) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    // The state is not checked here; the data is cast straight to String and
                    // passed to showCorp.
                    getView().showCorp((String) httpResult.getData());
                }
                return null;
            }

            @Override
            public void onFailure(String code, String message) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().onError(message);
                }
            }
        };
        getAppComponent().getApiService().queryCorp(queryIn)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void createNdaForm(CreateNDAFormParam createParam) {
        if (!NetworkUtils.isNetworkAvailable(getApplication())) {
            ToastUtils.show(getApplication(), getApplication().getString(R.string.network_error), 5);
            return;
        }
        if (isViewAttached()) {
            getView().showProgress(0);
        }
        BaseHttpObserver observer = new BaseHttpObserver() {
            @Override
            public String onSuccess(Object o) {
                // The cast is unchecked; its generic type only tells the compiler what getData
                // returns.
                return parseResult((HttpResult<NdaFormInfo>) o);
            }

            public String parseResult(HttpResult<NdaFormInfo> result) {
                // Only a SUCCESS state reaches the view; any other state that arrives through
                // onSuccess leaves the view and its loading indicator unchanged.
                if (result.getState().equals("SUCCESS")) {
                    if (isViewAttached()) {
                        getView().hideLoading();
                        getView().showNdaForm(result.getData());
                    }
                }
                return null;
            }

            @Override
            public void onFailure(String code, String message) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().onError(message);
                }
            }
        };
        getAppComponent().getApiService().createNdaForm(createParam)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Shows no progress of its own because it is also the second step of loadUserInfo, whose
     * indicator it then hides.
     */
    public void loadProjects() {
        if (!NetworkUtils.isNetworkAvailable(getApplication())) {
            ToastUtils.show(getApplication(), getApplication().getString(R.string.network_error), 5);
            return;
        }
        BaseHttpObserver observer = new BaseHttpObserver() {
            @Override
            public String onSuccess(Object o) {
                return parseResult((HttpResult<ArrayList<ProjoBean>>) o);
            }

            public String parseResult(HttpResult<ArrayList<ProjoBean>> result) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    // The data list goes to showProjects unchecked, including when it is null.
                    getView().showProjects(result.getData());
                }
                return null;
            }

            // When this follows loadUserInfo, a failure here reports the error while the user info
            // already shown stays on screen.
            @Override
            public void onFailure(String code, String message) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().onError(message);
                }
            }
        };
        // No unsubscribeOn here, unlike queryCorp and createNdaForm, so disposal runs on whichever
        // thread disposes.
        getAppComponent().getApiService().getSiteProjo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void loadUserInfo(String srm) {
        if (!NetworkUtils.isNetworkAvailable(getApplication())) {
            ToastUtils.show(getApplication(), getApplication().getString(R.string.network_error), 5);
            return;
        }
        if (isViewAttached()) {
            getView().showProgress(0);
        }
        GetUserinfoByJobNOParam srmparam = new GetUserinfoByJobNOParam(srm);
        BaseHttpObserver observer = new BaseHttpObserver() {
            @Override
            public String onSuccess(Object o) {
                return parseResult((HttpResult<UserBaseInfo>) o);
            }

            public String parseResult(HttpResult<UserBaseInfo> result) {
                // When both conditions hold, the user info is shown and loadProjects starts,
                // leaving loading visible until the projects arrive. When the view is attached but
                // the data is null, loading is hidden and a fixed not-found message is shown.
                if (isViewAttached() && result.getData() != null) {
                    getView().showUserInfo(result.getData());
                    loadProjects();
                } else if (isViewAttached()) {
                    getView().hideLoading();
                    getView().onError("未查询到该工号的信息");
                }
                return null;
            }

            @Override
            public void onFailure(String code, String message) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().onError(message);
                }
            }
        };
        getAppComponent().getApiService().getUserInfoByJobNo(srmparam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void deleteNdaForm(String orderId) {
        if (!NetworkUtils.isNetworkAvailable(getApplication())) {
            ToastUtils.show(getApplication(), getApplication().getString(R.string.network_error), 5);
            return;
        }
        if (isViewAttached()) {
            getView().showProgress(0);
        }
        DeleteNDAFormParam param = new DeleteNDAFormParam(orderId);
        BaseHttpObserver observer = new BaseHttpObserver() {
            @Override
            public String onSuccess(Object o) {
                return parseResult((HttpResult<SignInfo>) o);
            }

            public String parseResult(HttpResult<SignInfo> result) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    // Loading is hidden in every attached case, but showSignInfo runs only when
                    // the reply carries data.
                    if (result.getData() != null) {
                        getView().showSignInfo(result.getData());
                    }
                }
                return null;
            }

            @Override
            public void onFailure(String code, String message) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().onError(message);
                }
            }
        };
        getAppComponent().getApiService().deleteNdaForm(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * No showProgress(0) here; the indicator is driven by onProgress as bytes are written.
     */
    public void uploadImage(String appId, String sesID, String orderId, String file_type, File file) {
        if (!NetworkUtils.isNetworkAvailable(getApplication())) {
            ToastUtils.show(getApplication(), getApplication().getString(R.string.network_error), 5);
            return;
        }
        // Arguments are positional: appId fills username, sesID fills fileId, orderId fills status
        // and file_type fills fileCode in the query string.
        UploadClient.getInstance().uploadFileWithParams("userApi/uploadImg", appId, sesID, orderId, file_type, file, new ProgressCallback() {
            @Override
            public void onSuccess(Object response) {
                handleUploadResult((HttpResult) response);
            }

            public void handleUploadResult(HttpResult result) {
                if (result.getState().equals("SUCCESS")) {
                    if (isViewAttached()) {
                        getView().hideLoading();
                        // The data is cast to ImageFileBean, which matches the declared result
                        // type of the upload service for this call.
                        ImageFileBean imageFile = (ImageFileBean) result.getData();
                        getView().showUploadedImage(imageFile);
                    }
                } else {
                    if (isViewAttached()) {
                        getView().hideLoading();
                        getView().onError(result.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // Transport failures arrive here through ProgressCallback.onError; server-side
                // failures come back as a non-SUCCESS state instead.
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().onError(e.getMessage());
                }
            }

            @Override
            public void onProgress(int progress) {
                if (isViewAttached()) {
                    getView().showProgress(progress);
                }
            }
        });
    }
}
