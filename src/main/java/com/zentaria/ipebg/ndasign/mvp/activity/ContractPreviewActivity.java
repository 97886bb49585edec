/*
 * Lists the contract pages passed in the launching intent in a vertical RecyclerView. initData
 * creates the list, the layout manager and a ContractPageAdapter over an empty list. initListeners
 * then reads the serialized list from the intent and hands it to that adapter. It uses the adapter
 * that initData creates, so initData has to run first.
 */
package com.zentaria.ipebg.ndasign.mvp.activity;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DividerItemDecoration;
import android.webkit.WebView;

import butterknife.BindView;

import com.zentaria.ipebg.ndasign.R;
import com.zentaria.ipebg.ndasign.adapter.ContractPageAdapter;
import com.zentaria.ipebg.ndasign.bean.ContractPreviewBean;
import com.zentaria.ipebg.ndasign.mvp.base.BaseActivity;
import com.zentaria.ipebg.ndasign.mvp.base.BasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 合同预览界面
 */

@SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
public class ContractPreviewActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.rv_web)
    RecyclerView rvContent;

    // The caller must put a serializable List of ContractPreviewBean under this key.
    public static final String EXTRA_KEY = "intent_key";

    private List<ContractPreviewBean> contracts;
    private ContractPageAdapter adapter;
    private LinearLayoutManager layoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview_webview;
    }

    @Override
    public int getLeftIconRes() {
        return R.drawable.return2;
    }

    @Override
    public String getTitleText() {
        return "协议预览";
    }

    @Override
    public String getLeftText() {
        return getString(R.string.back);
    }

    @Override
    public void onLeftClick() {
        super.onLeftClick();
        finish();
    }

    @Override
    protected void initData() {
        contracts = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this);
        rvContent.setLayoutManager(layoutManager);
        // The adapter starts with an empty list, so the RecyclerView can lay out before the intent
        // data is loaded.
        adapter = new ContractPageAdapter(contracts);
        rvContent.setAdapter(adapter);
    }

    private void addDividerDecoration() {
        // Orientation 1 is DividerItemDecoration.VERTICAL, which matches the vertical layout
        // manager.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, 1);
        rvContent.addItemDecoration(dividerItemDecoration);
    }


    @Override
    protected void initListeners() {
        // The extra is cast without a check to List<ContractPreviewBean>. A missing extra gives
        // null and leaves the empty list on screen.
        contracts = (List<ContractPreviewBean>) getIntent().getSerializableExtra(EXTRA_KEY);
        if (contracts != null) {
            adapter.setData(contracts);
            // notifyDataSetChanged redraws every row after the data is replaced.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initOther() {

    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter<>(getApp());
    }
}
