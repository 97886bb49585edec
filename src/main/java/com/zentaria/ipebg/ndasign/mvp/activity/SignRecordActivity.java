/*
 * Lists the user's sign-form records and lets a tap on a record open its signed PDF from local
 * storage or request a download. initListeners builds the list, its adapter over signFormList and
 * its click handlers, then asks the DocumentPresenter to load the forms. The presenter answers
 * through the DocumentView callbacks, and showRecords fills the shared list. Each reload here
 * first sets currentPage to 1, so showRecords replaces the rows rather than appending to them.
 */
package com.zentaria.ipebg.ndasign.mvp.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.idl.face.platform.e.f;
import com.zentaria.ipebg.ndasign.R;
import com.zentaria.ipebg.ndasign.adapter.CommonAdapter;
import com.zentaria.ipebg.ndasign.adapter.ItemViewHolder;
import com.zentaria.ipebg.ndasign.bean.DownFileParam;
import com.zentaria.ipebg.ndasign.bean.SignFormInfo;
import com.zentaria.ipebg.ndasign.mvp.base.BaseActivity;
import com.zentaria.ipebg.ndasign.mvp.presenter.DocumentPresenter;
import com.zentaria.ipebg.ndasign.mvp.view.DocumentView;
import com.zentaria.ipebg.ndasign.utils.ToastUtils;
import com.zentaria.ipebg.ndasign.utils.StringUtils;
import com.zentaria.ipebg.ndasign.utils.SpUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

public class SignRecordActivity extends BaseActivity implements DocumentView {
    @BindView(R.id.act_signrecord_lv)
    PullToRefreshListView mPullRefreshListView;
    /**
     * Page marker read by showRecords: while it is 1, incoming records replace the current rows.
     */
    int currentPage = 1;
    /**
     * Backing list owned by this activity and handed to the adapter, so edits to it show after
     * notifyDataSetChanged. It is created in initListeners, which must run before showRecords.
     */
    LinkedList<SignFormInfo> signFormList;
    ListView listView;
    View footerView;
    TextView footerText;
    CommonAdapter<SignFormInfo> adapter;


    /**
     * The presenter gets the application object, and the screen later casts getPresenter() back to
     * DocumentPresenter for its calls.
     */
    @NonNull
    @Override
    public DocumentPresenter createPresenter() {
        return new DocumentPresenter(getApp());
    }

    @Override
    public String getTitleText() {
        return getString(R.string.sign_records);
    }

    @Override
    public String getLeftText() {
        return getString(R.string.back);
    }

    @Override
    public int getLeftIconRes() {
        return R.drawable.return2;
    }

    /**
     * Opens MainActivity and closes this screen, so leaving by the title bar does not come back
     * here through the back stack.
     */
    @Override
    public void onLeftClick() {
        super.onLeftClick();
        openActivity(MainActivity.class);
        finish();
    }


    /**
     * Background task started by the pull-to-refresh listener.
     */
    private class LoadRecordsTask extends AsyncTask<Void, Void, String[]> {

        @Override
        protected String[] doInBackground(Void... params) {
            return fetchRecords(params);
        }

        @Override
        protected void onPostExecute(String[] result) {
            this.onPostResult(result);
        }

        /**
         * Waits about one second on the background thread and yields null; an interrupt only ends
         * the wait early.
         */
        protected String[] fetchRecords(Void... params) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
            }
            return null;
        }

        /**
         * Hands the result to the base AsyncTask onPostExecute; nothing on the list or the refresh
         * view is updated here.
         */
        protected void onPostResult(String[] result) {
            super.onPostExecute(result);
        }
    }


    @Override
    protected void initData() {
    }

    /**
     * Runs the whole screen set-up. The load request at its end comes after the adapter is
     * attached, since showRecords writes into signFormList and notifies the adapter.
     */
    @Override
    protected void initListeners() {
        mPullRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

                    @Override
                    public void onRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        // The current time, formatted with abbreviated date and time, becomes the
                        // last-updated text of the pulled header.
                        String label = DateUtils.formatDateTime(activity,
                                System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);

                        // Update the LastUpdatedLabel
                        refreshView.getLoadingLayoutProxy()
                                .setLastUpdatedLabel(label);

                        new LoadRecordsTask().execute();
                    }
                });

        // With the mode DISABLED the list cannot be pulled, so the refresh listener above and the
        // pull-up labels below take effect only if the mode is changed.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);


        // Only the end layout's proxy (start false, end true) gets its pull, refreshing and
        // release texts, and pull and release share one string.
        mPullRefreshListView.getLoadingLayoutProxy(false, true).setPullLabel(
                getString(R.string.pull_up_refresh));
        mPullRefreshListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(
                getString(R.string.refreshing));
        mPullRefreshListView.getLoadingLayoutProxy(false, true)
                .setReleaseLabel(getString(R.string.pull_up_refresh));

        mPullRefreshListView
                .setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

                    @Override
                    public void onLastItemVisible() {
                    }
                });
        listView = mPullRefreshListView.getRefreshableView();
        listView.setVerticalScrollBarEnabled(false);
        // Inflated with no parent, so this call attaches the footer to no view.
        footerView = LayoutInflater.from(activity)
                .inflate(R.layout.foorter, null);
        footerText = (TextView) footerView.findViewById(R.id.foor_tv);


        // Registers the list so a long press can raise a context menu.
        registerForContextMenu(listView);
        signFormList = new LinkedList<>();

        currentPage = 1;


        // Each row shows the number, sign time, status, case name and contract name of one
        // SignFormInfo.
        adapter = new CommonAdapter<SignFormInfo>(activity, signFormList,
                R.layout.item_sign_list) {

            @Override
            public void bindItemView(ItemViewHolder holder, final SignFormInfo signForm) {

                holder.setText(R.id.item_signlist_no, signForm.getDocumentId());
                holder.setText(R.id.item_signlist_time, signForm.getSignTime());
                holder.setText(R.id.item_signlist_state, signForm.getStatus());
                holder.setText(R.id.item_case_name, signForm.getProdProj());
                holder.setText(R.id.item_contract_name, signForm.getContractName());
                holder.getView(R.id.tv_download).setVisibility(View.VISIBLE);
                holder.getView(R.id.layout_document).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only a record that has a file id and the completed status can be viewed;
                        // any other record just gets a toast.
                        if (StringUtils.isEmpty(signForm.getCaFileUrl()) || !signForm.getStatus().equals("已完成")) {
                            ToastUtils.show(SignRecordActivity.this, "抱歉，签署未完成暂无法查看", 5);
                            return;
                        }

                        boolean isDownloading = false;
                        // The file id names the local copy: for id "abc" the path is the external
                        // storage root plus "/EasySign/abc.pdf".
                        String file_name = signForm.getCaFileUrl() + ".pdf";


                        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/EasySign/", file_name);
                        // a local copy that opens is not downloaded again
                        if (file.exists()) {
                            isDownloading = ((DocumentPresenter) getPresenter()).openPdf(SignRecordActivity.this, file);
                        }

                        // Reached when no local copy exists or when openPdf returned false.
                        if (!isDownloading) {
                            if (file.exists()) {
                                // The old copy is removed so the download starts without a file
                                // already at that path.
                                file.delete();
                            }
                            String location = SpUtils.getInstance(getApp()).get("location_address", "");
                            String deviceInfo = SpUtils.getInstance(getApp()).get("deviceInfo", "");

                            // When no device info is stored, a value is fetched and saved first,
                            // so later taps read it from the preferences.
                            if (StringUtils.isEmpty(deviceInfo)) {
                                SpUtils.getInstance(getApp()).saveString("deviceInfo", f.ah(getApp()));
                                deviceInfo = f.ah(getApp());
                            }
                            // A download needs both a stored location and device info; if either
                            // is missing, a toast is shown and no request is sent.
                            if (StringUtils.isEmpty(location)) {
                                ToastUtils.show(getApp(), "定位失败，请打开GPS稍后重试", 5);
                                return;
                            }
                            if (StringUtils.isEmpty(deviceInfo)) {
                                ToastUtils.show(getApp(), "无法获取设备信息", 5);
                                return;
                            }


                            // Device info and location are read from the preferences again to fill
                            // the request.
                            DownFileParam downFileParam = new DownFileParam();
                            downFileParam.setFileId(signForm.getCaFileUrl());
                            downFileParam.setDeviceInfo(SpUtils.getInstance(getApp()).get("deviceInfo", ""));
                            downFileParam.setUserLocation(SpUtils.getInstance(getApp()).get("location_address", ""));
                            ((DocumentPresenter) getPresenter()).downloadDocument(SignRecordActivity.this, downFileParam);
                        }


                    }
                });
            }
        };
        listView.setAdapter(adapter);

        ((DocumentPresenter) getPresenter()).loadSignForms();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_record;
    }

    @Override
    protected void initOther() {

    }

    /**
     * The pull-to-refresh flag is ignored, and every load shows the same dialog.
     */
    @Override
    public void showLoading(int pullToRefresh) {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    public void onError(String s) {
        dismissDialog();
        ToastUtils.show(activity, s, 5);

    }

    @Override
    public void loadUserName() {
        SpUtils.getInstance(activity).get("uname", "");

    }

    /**
     * Called by the presenter with one batch of records; the dialog and the refresh indicator are
     * closed first in every case.
     */
    @Override
    public void showRecords(List<SignFormInfo> recordList) {
        dismissDialog();
        mPullRefreshListView.onRefreshComplete();
        // Null or empty input leaves the list unchanged and only shows a no-data toast.
        if (recordList == null || recordList.size() <= 0) {
            ToastUtils.show(activity, getString(R.string.no_data), 4);
        } else {
            // Example: with 3 rows shown and currentPage 1, a batch of 5 leaves 5 rows; with any
            // other page the 5 are appended, giving 8.
            if (currentPage == 1) {
                signFormList.clear();
            }
            signFormList.addAll(signFormList.size(), recordList);
            adapter.notifyDataSetChanged();
        }

    }


    /**
     * Stores the new token, resets the presenter's app component and reloads the records from the
     * first page.
     */
    @Override
    public void onTokenRefreshed(String token) {
        SpUtils.getInstance(activity).saveString("token", token);
        ((DocumentPresenter) getPresenter()).getAppComponent().reset();
        currentPage = 1;
        ((DocumentPresenter) getPresenter()).loadSignForms();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 triggers a reload, and the dialog is shown before the presenter
        // starts.
        if (requestCode == 1) {
            showDialog();
            currentPage = 1;
            ((DocumentPresenter) getPresenter()).loadSignForms();
        }
    }


}
