/*
 * Sends a face certification request built from a FaceCertifyParam and reports the outcome to
 * UploadImgView. certify checks the network and shows loading. It then subscribes to usAuthUpload
 * on an IO thread and handles the result on the main thread. On success the view moves to
 * liveness; on failure it gets the server message. Every view call is guarded by isViewAttached,
 * so a detached view receives no callbacks.
 */
package com.zentaria.ipebg.ndasign.mvp.presenter;

import android.content.Context;

import com.zentaria.ipebg.ndasign.R;
import com.zentaria.ipebg.ndasign.bean.FaceCertifyParam;
import com.zentaria.ipebg.ndasign.bean.HttpResult;
import com.zentaria.ipebg.ndasign.http.BaseHttpObserver;
import com.zentaria.ipebg.ndasign.mvp.base.BasePresenter;
import com.zentaria.ipebg.ndasign.mvp.base.MyApplication;
import com.zentaria.ipebg.ndasign.mvp.view.UploadImgView;
import com.zentaria.ipebg.ndasign.utils.NetworkUtils;
import com.zentaria.ipebg.ndasign.utils.ToastUtils;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class UploadImgPresenter extends BasePresenter<UploadImgView> {

    public UploadImgPresenter(MyApplication application) {
        super(application);
    }


    public void certify(final Context context, FaceCertifyParam param){
        // With no network, a toast is shown and neither loading nor the request starts.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context, context.getString(R.string.network_error), 5);
            return;
        }

        // Loading is shown only if a view is attached; both callbacks below hide it again.
        if (isViewAttached()) {
            getView().showLoading(0);
        }

        BaseHttpObserver<HttpResult> o = new BaseHttpObserver<HttpResult>() {
            @Override
            public String onSuccess(HttpResult result) {
                // Success and error both call hideLoading before the outcome callback. Keep the
                // two paths in the same order.
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().navigateToLiveness();
                }
                return null;
            }

            @Override
            public void onFailure(String code, String message) {
                // On failure, loading is hidden first and then the server message is passed to
                // onError.
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().onError(message);
                }
            }
        };
        // observeOn the main thread lets both callbacks touch the view, while the request itself
        // runs on the IO scheduler.
        getAppComponent().getApiService().usAuthUpload(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);

    }

}
