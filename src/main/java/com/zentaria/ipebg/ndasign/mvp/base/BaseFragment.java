/*
 * Tab fragments supply a layout id and override the hooks they need; onViewCreated calls them
 * after inflation in the order initViews, onViewReady, initData, initListeners. Loading calls go
 * to the host activity, so a tab shares that activity's single dialog.
 */
package com.zentaria.ipebg.ndasign.mvp.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

import butterknife.ButterKnife;

/**
 * Base of the main screen's tabs: inflates getLayoutId(), binds the views and runs the tab's
 * init hooks once the view exists. The host activity is a BaseActivity.
 */
public abstract class BaseFragment<V extends BaseView, P extends MvpPresenter<V>> extends MvpFragment<V, P> implements BaseView {
    protected BaseActivity activity;

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast throws ClassCastException if the host is not a BaseActivity; the field is set
        // before any hook runs.
        activity = (BaseActivity) getActivity();
        ButterKnife.bind(this, view);
        initViews();
        onViewReady(view);
        initData();
        initListeners();
    }

    protected void initViews() {
    }

    protected void onViewReady(View rootView) {
    }

    protected void initData() {
    }

    protected void initListeners() {
    }

    public String getTitleText() {
        return null;
    }

    public BaseActivity getHostActivity() {
        return activity;
    }

    public MyApplication getApplication() {
        // getActivity returns null while the fragment is detached, which makes this call throw.
        return (MyApplication) getActivity().getApplication();
    }

    public void showDialog() {
        activity.showDialog();
    }

    public void dismissLoadingDialog() {
        activity.dismissDialog();
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void onLoginSuccess(String result) {
    }

    @Override
    public void showProgress(int current) {
        showDialog();
    }

    @Override
    public void onError(String errorMsg) {
        dismissLoadingDialog();
    }
}
