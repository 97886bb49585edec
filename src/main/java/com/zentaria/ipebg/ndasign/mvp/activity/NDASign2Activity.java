/*
 * Shows one NDA form as a one-row swipeable list, lets the user delete it through
 * DeleteNdaPresenter, and opens NDASign3Activity for signing when the row is tapped.
 * readIntentExtras copies the form's details from the launching intent into plain fields. Both the
 * adapter and the tap handler read those fields rather than the list element. Deletion runs
 * showDialog, then deleteNdaForm(formNo), and ends in onDeleteSuccess, which closes the screen, or
 * in onError. onTokenReceived stores a fresh token and issues the same delete again.
 */
package com.zentaria.ipebg.ndasign.mvp.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.baoyz.swipemenulistview.BaseSwipListAdapter;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.zentaria.ipebg.ndasign.R;
import com.zentaria.ipebg.ndasign.bean.UserBaseInfo;
import com.zentaria.ipebg.ndasign.mvp.base.BaseActivity;
import com.zentaria.ipebg.ndasign.mvp.presenter.DeleteNdaPresenter;
import com.zentaria.ipebg.ndasign.mvp.view.DeleteNdaView;
import com.zentaria.ipebg.ndasign.utils.ToastUtils;
import com.zentaria.ipebg.ndasign.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class NDASign2Activity extends BaseActivity implements DeleteNdaView {

    /**
     * The adapter's row count is this list's size, while each row's text is taken from the
     * activity fields below.
     */
    List<UserBaseInfo> users;

    SignListAdapter adapter;
    @BindView(R.id.act_ndasign2_listView)
    SwipeMenuListView mListView;

    String type;
    String certificateType;
    String certificateNo;
    String group;
    String carrerGroup;
    String productGroup;
    String caseNo;
    String formNo;
    String signorName;
    String signorType;
    String startTime;
    String state;

    String jobNO = "";

    @NonNull
    @Override
    public DeleteNdaPresenter createPresenter() {
        return new DeleteNdaPresenter(getApp());
    }

    @Override
    public String getTitleText() {
        return getString(R.string.nda_sign_title);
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
    protected int getLayoutId() {
        return R.layout.activity_ndasign2;
    }

    @Override
    public int getLeftIconRes() {
        return R.drawable.return2;
    }

    @Override
    protected void readIntentExtras() {
        // Every extra is read from getExtras(), so the intent must carry a bundle, and type must
        // be present because it is compared with equals. The form number arrives under the key
        // "no" but is passed on as "formNo".
        type = getIntent().getExtras().getString("type");
        formNo = getIntent().getExtras().getString("no");
        caseNo = getIntent().getExtras().getString("caseNo");
        signorName = getIntent().getExtras().getString("signorName");
        signorType = getIntent().getExtras().getString("signorType");
        startTime = getIntent().getExtras().getString("startTime");
        state = getIntent().getExtras().getString("state");
        certificateType = getIntent().getExtras().getString("certificateType");
        certificateNo = getIntent().getExtras().getString("certificateNo");

        group = getIntent().getExtras().getString("group");
        carrerGroup = getIntent().getExtras().getString("carrerGroup");
        productGroup = getIntent().getExtras().getString("productGroup");
        if(type.equals("sign")){


        }
        else if(type.equals("record")){
        }

    }

    @Override
    protected void initViews() {
        // One element means one row: users.size() is 1, so getCount() returns 1 and getView runs
        // for position 0 only.
        users = new ArrayList<>();
        UserBaseInfo user1 = new UserBaseInfo();
        users.add(user1);
        adapter = new SignListAdapter();
        mListView.setAdapter(adapter);
        // Every row gets the same swipe menu with a single delete item, so that item has index 0
        // in the click listener.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                        0x3F, 0x25)));
                // 90 dp is converted with the screen density, e.g. 180 px at density 2.0 or 270 px
                // at 3.0.
                deleteItem.setWidth(dpToPx(90));
                deleteItem.setIcon(R.drawable.ic_delete);
                menu.addMenuItem(deleteItem);
            }
        };
        mListView.setMenuCreator(creator);
        mListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                UserBaseInfo user = users.get(position);
                switch (index) {
                    case 0:

                        // The delete targets formNo, the form this screen was opened with,
                        // whatever the row position. The progress dialog opened here is closed in
                        // onDeleteSuccess or onError.
                        showDialog();
                        ((DeleteNdaPresenter) getPresenter()).deleteNdaForm(formNo);

                        break;

                }
                // Returning false lets SwipeMenuListView close the menu after the click.
                return false;

            }

        });
        mListView.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {
            @Override
            public void onSwipeStart(int position) {
            }

            @Override
            public void onSwipeEnd(int position) {
            }
        });
        mListView.setOnMenuStateChangeListener(new SwipeMenuListView.OnMenuStateChangeListener() {
            @Override
            public void onMenuOpen(int position) {
            }

            @Override
            public void onMenuClose(int position) {

            }
        });

        // 单击条目查看
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The creating screen's extras (applyUserInfo, documentId, zhuanan) go on as well.
                Bundle bundle = new Bundle(getIntent().getExtras());
                // putString overwrites any copied key of the same name, so these values win over
                // the incoming extras. NDASign3Activity reads the certificate fields under the
                // keys ending in "str".
                bundle.putString("type", type);
                bundle.putString("formNo", formNo);
                bundle.putString("certificateTypestr", certificateType);
                bundle.putString("certificateNostr", certificateNo);
                bundle.putString("group", group);
                bundle.putString("carrerGroup", carrerGroup);
                bundle.putString("productGroup", productGroup);
                bundle.putString("caseNo", caseNo);
                bundle.putString("startTime", startTime);
                openActivity(NDASign3Activity.class, bundle);

            }
        });
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void showProgress(int progress) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onDeleteSuccess() {
        // Once the form is deleted the screen closes and the user returns to the previous one.
        dismissDialog();
        ToastUtils.show(activity,"删除成功",5);
        finish();

    }

    @Override
    public void onError(String message) {
        dismissDialog();
        ToastUtils.show(activity,message,5);
    }

    @Override
    public void loadUserName() {
        String name = SpUtils.getInstance(activity).get("uname",
                "");
    }

    @Override
    public void onTokenReceived(String token) {
        // After saving the received token and resetting the app component, the delete is sent
        // again with the same formNo, so it is retried under the new token.
        SpUtils.getInstance(activity).saveString("token",
                token);
        ((DeleteNdaPresenter) getPresenter()).getAppComponent().reset();
        ((DeleteNdaPresenter) getPresenter()).deleteNdaForm(formNo);
    }

    /**
     * Adapter for the single row; swiping is enabled for every position, and item ids are simply
     * positions.
     */
    class SignListAdapter extends BaseSwipListAdapter {
        @Override
        public Object getItem(int position) {
            return getUserItem(position);
        }

        @Override
        public int getCount() {
            return users.size();
        }

        public UserBaseInfo getUserItem(int position) {
            return users.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean getSwipEnableByPosition(int position) {
            return true;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated only when no recycled view is offered. The ViewHolder
            // constructor stores itself as the view's tag, which is why its result needs no
            // variable.
            if (convertView == null) {
                convertView = View.inflate(getApplicationContext(),
                        R.layout.item_swipelist, null);
                new ViewHolder(convertView);
            }
            // Recycled views already carry their holder as tag, so this lookup works on both
            // paths.
            ViewHolder holder = (ViewHolder) convertView.getTag();
            UserBaseInfo user = getUserItem(position);

            // All six texts come from the activity's fields, so every row shows the same form
            // whatever element sits at the position.
            holder.stateView.setText(state);
            holder.noView.setText(formNo);
            holder.caseView.setText(caseNo);
            holder.signorType.setText(signorType);
            holder.signorName.setText(signorName);
            holder.startTimeView.setText(startTime);
            return convertView;
        }

        class ViewHolder {
            TextView noView;
            TextView caseView;
            TextView signorName;
            TextView signorType;
            TextView startTimeView;
            TextView stateView;

            public ViewHolder(View view) {
                noView = (TextView) view.findViewById(R.id.act_ndasign2_No);
                caseView = (TextView) view.findViewById(R.id.act_ndasign2_case);
                signorName = (TextView) view.findViewById(R.id.act_ndasign2_signorName);
                signorType = (TextView) view.findViewById(R.id.act_ndasign2_signorType);
                startTimeView = (TextView) view.findViewById(R.id.act_ndasign2_startTime);
                stateView = (TextView) view.findViewById(R.id.act_ndasign2_state);
                view.setTag(this);
            }
        }
    }

    /**
     * The cast truncates the float result, e.g. 90 dp at density 1.33 gives 119.7, stored as 119.
     */
    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }
}
