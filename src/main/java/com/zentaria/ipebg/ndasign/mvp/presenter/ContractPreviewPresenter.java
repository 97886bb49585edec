/*
 * Fetches the contract previews for one employee number and hands them to the attached view. When
 * the device is offline, fetchContractPreview shows a network-error toast and returns without a
 * request. Otherwise it shows progress, builds a one-entry query map and issues a GET through the
 * app component's API service. The call runs on an RxJava IO thread and its callbacks arrive on
 * the Android main thread, where the anonymous observer shows the list, reports missing data or
 * forwards the failure message. Each view call is guarded by isViewAttached, so a response that
 * arrives after the view detached is dropped.
 */
package com.zentaria.ipebg.ndasign.mvp.presenter;

import com.zentaria.ipebg.ndasign.R;
import com.zentaria.ipebg.ndasign.bean.ContractPreviewBean;
import com.zentaria.ipebg.ndasign.bean.HttpResult;
import com.zentaria.ipebg.ndasign.bean.RequestContractPreBean;
import com.zentaria.ipebg.ndasign.http.BaseHttpObserver;
import com.zentaria.ipebg.ndasign.mvp.base.BasePresenter;
import com.zentaria.ipebg.ndasign.mvp.base.MyApplication;
import com.zentaria.ipebg.ndasign.mvp.view.ContractPreviewView;
import com.zentaria.ipebg.ndasign.utils.NetworkUtils;
import com.zentaria.ipebg.ndasign.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContractPreviewPresenter extends BasePresenter<ContractPreviewView> {
    public ContractPreviewPresenter(MyApplication application) {
        super(application);
    }

    public void fetchContractPreview(String empNo) {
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
                // The cast is unchecked: at runtime only the HttpResult type is verified, not the
                // element type of its list.
                return handleContractPreviewResult((HttpResult<List<ContractPreviewBean>>) result);
            }

            public String handleContractPreviewResult(HttpResult<List<ContractPreviewBean>> info) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    List<ContractPreviewBean> previews = info.getData();
                    // A null data field is reported as an error with a fixed message instead of
                    // being passed on, so showContracts never receives null; an empty list still
                    // goes through.
                    if (previews == null) {
                        getView().onError("暂无数据");
                        return null;
                    }
                    getView().showContracts(info.getData());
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
        // The server reads the employee number under the key empNO, with a capital NO.
        params.put("empNO", empNo);
        RequestContractPreBean logInParam = new RequestContractPreBean();
        logInParam.setEmpNO(empNo);
        getAppComponent().getApiService().previewContractsByGet(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
