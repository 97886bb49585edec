/*
 * Loads the confidentiality-agreement settings for one employee and shows them in a
 * ContractInfoView. When offline, fetchNdaContractInfo shows a network-error toast and returns.
 * Otherwise it shows progress and queries queryConfidentialitySetting with a one-entry map on an
 * IO thread, handling the answer on the main thread. The view gets the NdaContractInfoBean on
 * success or the server message on failure. In both cases loading is hidden first, and only while
 * the view is attached.
 */
package com.zentaria.ipebg.ndasign.mvp.presenter;

import com.zentaria.ipebg.ndasign.R;
import com.zentaria.ipebg.ndasign.bean.HttpResult;
import com.zentaria.ipebg.ndasign.bean.NdaContractInfoBean;
import com.zentaria.ipebg.ndasign.http.BaseHttpObserver;
import com.zentaria.ipebg.ndasign.mvp.base.BasePresenter;
import com.zentaria.ipebg.ndasign.mvp.base.MyApplication;
import com.zentaria.ipebg.ndasign.mvp.view.ContractInfoView;
import com.zentaria.ipebg.ndasign.utils.NetworkUtils;
import com.zentaria.ipebg.ndasign.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class NdaContractPresenter extends BasePresenter<ContractInfoView> {
    public NdaContractPresenter(MyApplication application) {
        super(application);
    }

    public void fetchNdaContractInfo(String empNo) {
        if (!NetworkUtils.isNetworkAvailable(getApplication())) {
            ToastUtils.show(getApplication(), getApplication().getString(R.string.network_error), 5);
            return;
        }
        if (isViewAttached()) {
            getView().showProgress(0);
        }
        BaseHttpObserver observer = new BaseHttpObserver() {
            @Override
            public String onSuccess(Object result) {
                return handleContractInfoResult((HttpResult<NdaContractInfoBean>) result);
            }

            /**
             * 处理合同信息结果
             */
            public String handleContractInfoResult(HttpResult<NdaContractInfoBean> info) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    // The data is passed as is, with no null check, so showContractInfo must cope
                    // with null.
                    getView().showContractInfo(info.getData());
                }
                return null;
            }

            @Override
            public void onFailure(String code, String msg) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().onError(msg);
                }
            }
        };
        Map<String, String> params = new HashMap<>(1);
        // This endpoint reads the key empNo, while the contract preview request uses empNO.
        params.put("empNo", empNo);
        getAppComponent().getApiService().queryConfidentialitySetting(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
