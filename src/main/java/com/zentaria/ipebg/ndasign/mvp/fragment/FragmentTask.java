/*
 * Lists the user's pending tasks, lets the user select several and approve or reject them in one
 * batch, and opens a single task for signing on tap. onStart asks TaskApprovalPresenter to load
 * tasks when a token is stored, and the presenter answers through the TaskApprovalView callbacks.
 * onTasksLoaded fills taskList and rebuilds the adapter, onApproveSuccess and onRejectSuccess
 * reload from page 1, and onError and onTokenReceived show a message. selectedFormNos is the
 * selection shared by the row checkboxes, the select-all and cancel buttons and the approve and
 * reject requests. pageIndex decides whether a load replaces or extends taskList. Approval first
 * goes through HandSignActivity, whose result comes back in onActivityResult.
 */
package com.zentaria.ipebg.ndasign.mvp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentaria.ipebg.ndasign.R;
import com.zentaria.ipebg.ndasign.bean.TaskBean;
import com.zentaria.ipebg.ndasign.dialog.ConfirmCallback;
import com.zentaria.ipebg.ndasign.dialog.ConfirmDialog;
import com.zentaria.ipebg.ndasign.mvp.activity.HandSignActivity;
import com.zentaria.ipebg.ndasign.mvp.activity.NDASign3Activity;
import com.zentaria.ipebg.ndasign.mvp.base.BaseFragment;
import com.zentaria.ipebg.ndasign.mvp.presenter.TaskApprovalPresenter;
import com.zentaria.ipebg.ndasign.mvp.view.TaskApprovalView;
import com.zentaria.ipebg.ndasign.utils.SpUtils;
import com.zentaria.ipebg.ndasign.utils.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class FragmentTask extends BaseFragment implements TaskApprovalView {
    public static final String ARG_KEY = "argument";

    private String argument;

    @BindView(R.id.frag_strategy_lv)
    PullToRefreshListView mPullRefreshListView;
    @BindView(R.id.frag_strategy_selectedCount)
    TextView count;
    /**
     * Rows shown by the adapter, in load order; the list is created in initViews, so loads and
     * clicks rely on initViews having run first.
     */
    LinkedList<TaskBean> taskList;
    /**
     * A value of 1 means the next loaded page replaces taskList; each non-empty load increments
     * it, so later loads append.
     */
    int pageIndex = 1;
    View footerView;
    TextView footerText;
    ListView listView;
    TaskListAdapter adapter;
    /**
     * Form numbers of the checked rows, kept apart from the rows so the selection outlasts adapter
     * rebuilds and row recycling.
     */
    List<String> selectedFormNos = new ArrayList<>();

    @Override
    public TaskApprovalPresenter createPresenter() {
        return new TaskApprovalPresenter(getApplication());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            argument = args.getString(ARG_KEY);

        }
    }


    @Override
    protected void onViewReady(View rootView) {

    }

    /**
     * Same Bundle pattern as the other fragments; the argument is read back in onCreate.
     */
    public static BaseFragment newInstance(String argument) {
        Bundle args = new Bundle();

        args.putString(ARG_KEY, argument);

        BaseFragment<TaskApprovalView, TaskApprovalPresenter> fragment = new FragmentTask();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initViews() {

        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // The label shows the current date and time in abbreviated form as the
                // last-updated text of the pulled loading layout.
                String label = DateUtils.formatDateTime(activity,
                        System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

                // Run the refresh task in the background.
                new RefreshTask().execute();
            }
        });
        // Only pull-from-end is enabled; as the task request takes no page, the pull loads the
        // list again.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // getLoadingLayoutProxy(false, true) targets only the end loading layout, the one that
        // pull-from-end mode shows.
        mPullRefreshListView
                .getLoadingLayoutProxy(false, true).setPullLabel("上拉加载");// 刚下拉时，显示的提示
        mPullRefreshListView
                .getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载");// 刷新时
        mPullRefreshListView
                .getLoadingLayoutProxy(false, true).setReleaseLabel("上拉加载");// 下来达到一定距离时，显示的提示
        // Add an end-of-list listener
        mPullRefreshListView
                .setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

                    // Reaching the last row does nothing; more rows come only through a pull.
                    @Override
                    public void onLastItemVisible() {

                    }
                });
        listView = mPullRefreshListView.getRefreshableView();
        listView.setVerticalScrollBarEnabled(false);

        // The footer is inflated once without a parent and reused; onTasksLoaded adds it when a
        // load returns fewer than 5 tasks, or none on a later page.
        footerView = LayoutInflater.from(activity).inflate(R.layout.foorter,
                null);
        footerText = (TextView) footerView.findViewById(R.id.foor_tv);
        registerForContextMenu(listView);
        taskList = new LinkedList<>();
    }

    @Override
    public void onStart() {

        super.onStart();
        // onStart runs each time the fragment is started, so coming back from another screen
        // reloads the list; with no stored token nothing is requested.
        String token = SpUtils.getInstance(activity).get("token", "");
        if (!token.equals("")) {
            showDialog();
            // Resetting to 1 makes the result replace the rows instead of being appended to them.
            pageIndex = 1;
            ((TaskApprovalPresenter) getPresenter()).loadTasks();
        }
    }

    @Override
    public void showProgress(int progress) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onTasksLoaded(List<TaskBean> tasks) {
        // The loading dialog from onStart and the pull spinner from RefreshTask are both ended
        // first, whatever the result.
        dismissLoadingDialog();
        mPullRefreshListView.onRefreshComplete();
        // Example: a first load of 3 tasks clears taskList, appends 3 and sets pageIndex to 2;
        // being under 5, it disables pulling and shows the footer. A load of 5 or more keeps
        // pulling enabled and removes the footer. An empty or null result shows a toast on page 1
        // and the footer on later pages, and pulling is disabled either way.
        if (tasks != null && tasks.size() > 0) {
            if (pageIndex == 1) {
                taskList.clear();
            }
            taskList.addAll(taskList.size(), tasks);
            pageIndex++;
            if (tasks.size() < 5) {
                // set foot view
                mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                footerText.setText("已全部加载");
                // Removing before adding keeps repeated loads from attaching the same footer
                // twice.
                listView.removeFooterView(footerView);
                listView.addFooterView(footerView);
            } else
                listView.removeFooterView(footerView);
            // A new adapter over the same taskList is set after each successful load, which also
            // redraws the rows from the selection list.
            adapter = new TaskListAdapter(taskList);
            listView.setAdapter(adapter);
        } else {
            if (pageIndex == 1) {
                ToastUtils.show(activity, "暂无数据", 4);
            } else {
                footerText.setText("已全部加载");
                listView.removeFooterView(footerView);
                listView.addFooterView(footerView);
            }
            mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "tasksign");
                // position is shifted by one for the list header, and counts rows of every page
                bundle.putString("formNo", taskList.get(position - 1).getFormNO());
                activity.openActivity(NDASign3Activity.class, bundle);
            }
        });
    }

    @Override
    public void onRejectSuccess() {
        dismissLoadingDialog();
        ToastUtils.show(activity, "驳回成功", 5);
        reloadTasks();
    }

    @Override
    public void onApproveSuccess() {
        dismissLoadingDialog();
        ToastUtils.show(activity, "见证成功", 5);
        reloadTasks();
    }

    /**
     * Loads the first page again after tasks were handled, with nothing selected.
     */
    private void reloadTasks() {
        // Clearing the selection keeps form numbers that were just approved or rejected out of the
        // next batch.
        selectedFormNos.clear();
        pageIndex = 1;
        ((TaskApprovalPresenter) getPresenter()).loadTasks();
    }

    /**
     * HandSignActivity's signature, passed on by MainActivity, approves the selected tasks.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one accept() uses; the approval sends the signature image URL from
        // the result together with whatever is selected at that moment.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            ((TaskApprovalPresenter) getPresenter()).approveTasks(data.getStringExtra("handImgUrl"), selectedFormNos);
        }
    }

    @Override
    public void onError(String msg) {
        dismissLoadingDialog();
        ToastUtils.show(activity, msg, 5);
    }

    @Override
    public void onUserInfoLoaded() {
        SpUtils.getInstance(activity).get("uname", "");
    }

    /**
     * Stores the new token under the key onStart reads and resets the presenter's app component,
     * then asks the user to retry instead of reloading by itself.
     */
    @Override
    public void onTokenReceived(String token) {
        SpUtils.getInstance(activity).saveString("token", token);
        ((TaskApprovalPresenter) getPresenter()).getAppComponent().reset();
        ToastUtils.show(activity, "請重試", 5);
    }

    @OnClick(R.id.frag_task_accept)
    public void accept() {
        // With nothing selected, a toast is shown and no dialog opens.
        if (selectedFormNos != null && selectedFormNos.size() > 0) {
            ConfirmDialog confirmDialog = new ConfirmDialog();
            confirmDialog.showConfirm(activity, "提示", "確定要批量見證所選擇的" + selectedFormNos.size() + "筆單據嗎？", new ConfirmCallback() {
                @Override
                public void onInput(boolean confirmed, String... resultText) {
                    // Confirming only starts the signature screen; the approve request waits for
                    // its result in onActivityResult.
                    if (confirmed) {
                        Bundle bundle=new Bundle();
                        bundle.putString("type","task");
                        Intent intent=new Intent(activity, HandSignActivity.class);
                        intent.putExtras(bundle);
                        activity.startActivityForResult(intent,1);
                    }
                }
            });
        } else {
            ToastUtils.show(activity, "请先选择任务", 5);
        }
    }

    @OnClick(R.id.frag_task_refuse)
    public void refuse() {
        if (selectedFormNos != null && selectedFormNos.size() > 0) {
            ConfirmDialog confirmDialog = new ConfirmDialog();
            confirmDialog.showConfirm(activity, "提示", "確定要批量駁回所選擇的" + selectedFormNos.size() + "筆單據嗎？", new ConfirmCallback() {
                @Override
                public void onInput(boolean confirmed, String... resultText) {
                    // Rejection needs no signature, so the request is sent straight after
                    // confirming, with the selection as it stands then.
                    if (confirmed) {
                        ((TaskApprovalPresenter) getPresenter()).rejectTasks(selectedFormNos);
                    }
                }
            });
        } else {
            ToastUtils.show(activity, "请先选择任务", 5);
        }
    }

    @OnClick(R.id.frag_task_allselect)
    public void allselect() {
        // Both selection buttons do nothing until a load has built the adapter.
        if (adapter != null) {
            // The selection holds every row, including ones not yet scrolled in; rows show it
            // when they are bound.
            selectedFormNos.clear();
            for (TaskBean task : taskList) {
                selectedFormNos.add(task.getFormNO());
            }
            count.setText("已選擇" + selectedFormNos.size() + "項");
            // notifyDataSetInvalidated redraws the visible rows so their checkboxes pick up the
            // new selection.
            adapter.notifyDataSetInvalidated();
        }
    }

    @OnClick(R.id.frag_task_cancle)
    public void cancel() {
        if (adapter != null) {
            selectedFormNos.clear();
            count.setText("已選擇" + selectedFormNos.size() + "項");
            adapter.notifyDataSetInvalidated();
        }
    }

    /**
     * Adapts taskList rows to item_task_list views; getView reads each row's checked state from
     * the fragment's selectedFormNos and writes checkbox changes back into it.
     */
    class TaskListAdapter extends BaseAdapter {
        LinkedList<TaskBean> taskList;

        public TaskListAdapter(LinkedList<TaskBean> taskList) {
            this.taskList = taskList;
        }

        @Override
        public int getCount() {
            return taskList.size();
        }

        @Override
        public Object getItem(int position) {
            return "";
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;

            LayoutInflater inflater = LayoutInflater.from(activity);
            // New rows inflate the layout and cache their child views in a ViewHolder tag;
            // recycled rows reuse that holder instead of searching the views again.
            if (convertView == null) {

                convertView = inflater.inflate(R.layout.item_task_list, null);
                holder = new ViewHolder();
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.item_tasklist_checkbox);

                holder.fileNameText = (TextView) convertView.findViewById(R.id.item_tasklist_fileame);
                holder.signNameText = (TextView) convertView.findViewById(R.id.item_tasklist_signname);
                holder.formNoText = (TextView) convertView.findViewById(R.id.item_tasklist_no);
                holder.timeText = (TextView) convertView.findViewById(R.id.item_tasklist_time);
                holder.rootLayout = (LinearLayout) convertView.findViewById(R.id.item_tasklist_root);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.signNameText.setText("簽署人： " + taskList.get(position).getSignUserName());
            holder.formNoText.setText(taskList.get(position).getFormNO());
            holder.timeText.setText(taskList.get(position).getCreateTime());

            // The recycled checkbox's listener belongs to the row it showed before, so it is
            // detached before the box shows whether this row is selected.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setChecked(selectedFormNos.contains(taskList.get(position).getFormNO()));
            // Listeners are created on each bind so they capture this row's position, not the one
            // a recycled view was last bound to.
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        selectedFormNos.add(taskList.get(position).getFormNO());
                        count.setText("已選擇" + selectedFormNos.size() + "項");
                    } else {
                        // The String argument picks List.remove(Object), so the form number is
                        // removed by value and not treated as an index.
                        selectedFormNos.remove(taskList.get(position).getFormNO());
                        count.setText("已選擇" + selectedFormNos.size() + "項");
                    }
                }
            });
            // Tapping the row body opens the same signing screen as the list's item listener, here
            // indexing taskList directly by adapter position.
            holder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "tasksign");
                    bundle.putString("formNo", taskList.get(position).getFormNO());
                    activity.openActivity(NDASign3Activity.class, bundle);
                }
            });
            return convertView;
        }

        class ViewHolder {
            public TextView fileNameText;
            private LinearLayout rootLayout;
            public TextView signNameText;
            public TextView formNoText;
            public TextView timeText;
            private CheckBox checkBox;
        }
    }

    /**
     * Gives the pull a short delay off the main thread, then asks the presenter for tasks back on
     * the main thread.
     */
    private class RefreshTask extends AsyncTask<Void, Void, String[]> {
        @Override
        protected String[] doInBackground(Void... params) {
            return fetchData(params);
        }

        @Override
        protected void onPostExecute(String[] result) {
            onRefreshFinished(result);
        }

        protected String[] fetchData(Void... params) {
            try {
                // The one-second sleep runs in doInBackground; an interruption just ends it early,
                // and null is still returned.
                Thread.sleep(1 * 1000);
            } catch (InterruptedException e) {
            }
            return null;
        }

        protected void onRefreshFinished(String[] result) {
            // The task list request takes no page, so a pull loads the list again from page 1;
            // onTasksLoaded completes the refresh.
            if (mPullRefreshListView.isRefreshing() && mPullRefreshListView.isPullToRefreshEnabled()) {
                pageIndex = 1;
            }
            ((TaskApprovalPresenter) getPresenter()).loadTasks();
            super.onPostExecute(result);
        }

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_task;
    }

    @Override
    public String getTitleText() {
        return null;
    }
}
