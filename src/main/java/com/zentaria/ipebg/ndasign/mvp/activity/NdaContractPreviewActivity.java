/*
 * Lists the contracts available to an employee and opens a preview of the selected ones. initData
 * wires the RecyclerView to an adapter that shares contractList and reads the employee number from
 * the intent. loadData requests the list for that number, or for the cached "uname" when none was
 * passed. Results arrive in showContracts, which replaces the adapter's data. The preview button
 * then sends the adapter's selected items to ContractPreviewActivity as a Serializable extra.
 */
package com.zentaria.ipebg.ndasign.mvp.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.zentaria.ipebg.ndasign.R;
import com.zentaria.ipebg.ndasign.adapter.ContractPreviewAdapter;
import com.zentaria.ipebg.ndasign.bean.ContractPreviewBean;
import com.zentaria.ipebg.ndasign.mvp.base.BaseActivity;
import com.zentaria.ipebg.ndasign.mvp.presenter.ContractPreviewPresenter;
import com.zentaria.ipebg.ndasign.mvp.view.ContractPreviewView;
import com.zentaria.ipebg.ndasign.utils.ToastUtils;
import com.zentaria.ipebg.ndasign.utils.SpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NdaContractPreviewActivity extends BaseActivity implements ContractPreviewView {
    /**
     * Optional intent extra; when it is absent or empty, loadData falls back to the logged-in
     * user's cached number.
     */
    public static final String EXTRA_EMPNO = "NDA_PREVIEW_EMPNO";
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.btn_preview)
    Button btnPreview;
    private LinearLayoutManager layoutManager;
    /**
     * Starts as the empty list given to the adapter and is replaced only by a non-empty result, so
     * the button's size check reflects the last successful load.
     */
    private List<ContractPreviewBean> contractList;
    private ContractPreviewAdapter adapter;
    private String empNo;

    @NonNull
    @Override
    public ContractPreviewPresenter createPresenter() {
        return new ContractPreviewPresenter(getApp());
    }

    private void initItemDecoration() {
        //创建水平分割线
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        rvContent.addItemDecoration(dividerItemDecoration);
    }

    @Override
    public void showContracts(List<ContractPreviewBean> contracts) {
        // Null or empty results are ignored, so the previous list and adapter data stay in place.
        if (contracts != null && contracts.size() > 0) {
            contractList = contracts;
            adapter.setData(contracts);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_preview;
    }

    @Override
    protected void initData() {
        // This must be created before the adapter and before any click, because the preview button
        // reads contractList.size().
        contractList = new ArrayList<>();
        //创建LinearLayoutManager
        layoutManager = new LinearLayoutManager(this);
        //设置LinearLayoutManager
        rvContent.setLayoutManager(layoutManager);
        adapter = new ContractPreviewAdapter(this, contractList);
        rvContent.setAdapter(adapter);
        initItemDecoration();
        // May be null; loadData treats null and empty the same way through TextUtils.isEmpty.
        empNo = getIntent().getStringExtra(EXTRA_EMPNO);
    }

    @Override
    protected void loadData() {
        if(!TextUtils.isEmpty(empNo)){
            ((ContractPreviewPresenter) getPresenter()).fetchContractPreview(empNo);
        }else{
            ((ContractPreviewPresenter) getPresenter()).fetchContractPreview(SpUtils.getInstance(activity).get("uname",""));
        }
    }

    @Override
    protected void initListeners() {
        btnPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two checks are made in order: with no loaded contracts, the "none available"
                // message shows, and with contracts but no selection, the "please select" message
                // shows.
                if (contractList.size() > 0) {
                    List<ContractPreviewBean> lists = adapter.getSelectedContracts();
                    if (lists != null && lists.size()>0) {
                        Intent intent = new Intent(NdaContractPreviewActivity.this, ContractPreviewActivity.class);
                        // The cast works only when the adapter returns a List whose runtime class
                        // implements Serializable.
                        intent.putExtra("intent_key", (Serializable) lists);
                        startActivity(intent);
                    }else{
                        ToastUtils.show(NdaContractPreviewActivity.this,"請選擇要預覽的協議",5);
                    }
                } else {
                    ToastUtils.show(NdaContractPreviewActivity.this, "抱歉，沒有可預覽的協議",5);
                }
            }
        });
    }

    @Override
    public int getLeftIconRes() {
        return R.drawable.return2;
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
    public String getTitleText() {
        return "协议列表";
    }

    @Override
    public void initOther() {

    }

    @Override
    public void showLoading(int resId) {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    public void onError(String error) {
        dismissDialog();
        // The dialog is closed here as well, so a failed request does not leave the loading dialog
        // on screen.
        ToastUtils.show(this, error, 5);
    }

    @Override
    public void saveToken(String token) {

    }
}
