/*
 * Runs the home screen: it shows a grid of entry tiles, a banner carousel and label tabs, and
 * reacts to the results that AppPresenter hands back through the AppView callbacks. Shared
 * preferences (SpUtils) carry most of the state between steps. saveUserInfo stores the user's role
 * and siteId, onResume reads the role to decide which tiles appear, checkAccess reads siteId, and
 * the tile click handler reads the role again. The signing flow runs in order: the agreement
 * screen is started for a result, onActivityResult then asks the presenter for the contracts
 * waiting to be signed, and showWaitSignContracts sends the user to a screen chosen by certify
 * type. Update prompts and logout prompts share one MessageDialog.
 */
package com.zentaria.ipebg.ndasign.mvp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentaria.ipebg.ndasign.R;
import com.zentaria.ipebg.ndasign.adapter.CommonAdapter;
import com.zentaria.ipebg.ndasign.adapter.ItemViewHolder;
import com.zentaria.ipebg.ndasign.bean.CheckVersionRequest;
import com.zentaria.ipebg.ndasign.bean.ModelInfo;
import com.zentaria.ipebg.ndasign.bean.ModelLabel;
import com.zentaria.ipebg.ndasign.bean.NewsInfo;
import com.zentaria.ipebg.ndasign.bean.UserBaseInfo;
import com.zentaria.ipebg.ndasign.bean.WaitSignContractVO;
import com.zentaria.ipebg.ndasign.dialog.ConfirmCallback;
import com.zentaria.ipebg.ndasign.dialog.EmpnoDialog;
import com.zentaria.ipebg.ndasign.dialog.MessageDialog;
import com.zentaria.ipebg.ndasign.dialog.BaseDialog;
import com.zentaria.ipebg.ndasign.mvp.activity.GroupSignRecordsActivity;
import com.zentaria.ipebg.ndasign.mvp.activity.LogonActivity;
import com.zentaria.ipebg.ndasign.mvp.activity.NdaContractPreviewActivity;
import com.zentaria.ipebg.ndasign.mvp.activity.RealNameAuthActivity;
import com.zentaria.ipebg.ndasign.mvp.activity.SignRecordActivity;
import com.zentaria.ipebg.ndasign.mvp.activity.UserInfoConfirmActivity;
import com.zentaria.ipebg.ndasign.mvp.activity.WebViewContractActivity;
import com.zentaria.ipebg.ndasign.mvp.activity.WebViewUserAgreementActivity;
import com.zentaria.ipebg.ndasign.mvp.activity.WebView_Activity;
import com.zentaria.ipebg.ndasign.mvp.base.BaseFragment;
import com.zentaria.ipebg.ndasign.mvp.presenter.AppPresenter;
import com.zentaria.ipebg.ndasign.mvp.view.AppView;
import com.zentaria.ipebg.ndasign.utils.ImageLoader;
import com.zentaria.ipebg.ndasign.utils.NetworkUtils;
import com.zentaria.ipebg.ndasign.utils.SpUtils;
import com.zentaria.ipebg.ndasign.utils.ToastUtils;
import com.google.gson.Gson;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentFirstPage extends BaseFragment implements AppView {

    /**
     * Bundle key written by newInstance and read back in onCreate.
     */
    final public static String ARGUMENT_KEY = "argument";
    @BindView(R.id.frag_firstpage_rg)
    RadioGroup radioGroup;
    @BindView(R.id.frag_firstpage_gv)
    GridView myGridView;
    @BindView(R.id.frag_firstpage_banner)
    RollPagerView rollPagerView;
    @BindView(R.id.frag_firstpage_tablayout)
    TabLayout tableLayout;
    @BindView(R.id.frag_firstpage_swipeRefresh)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.tv_testVersion)
    TextView testVersionTV;
    @BindView(R.id.frag_firstpage_rb1)
    RadioButton radioButton;

    private String argumentValue;

    private MessageDialog messageDialog;


    private String TAG = FragmentFirstPage.class.getSimpleName();
    public String downloadUrl;
    /**
     * Read once in onViewReady, so a token saved after the view is ready is not seen until the
     * view is built again; an empty value blocks every grid tap with a visitor toast.
     */
    String token;      // 判断用户进入app状态是否是游客服务

    /**
     * Request code that ties the agreement screen started from the grid to the branch in
     * onActivityResult.
     */
    final public static int REQUEST_CODE_AGREEMENT = 2000;

    @Override
    public AppPresenter createPresenter() {
        return new AppPresenter(getApplication());
    }

    @Override
    public void onCreate(Bundle args) {
        super.onCreate(args);
        Bundle arguments = getArguments();
        if (arguments != null) {
            argumentValue = arguments.getString(ARGUMENT_KEY);
        }

    }

    /**
     * Puts the argument into the fragment's arguments Bundle, so onCreate can restore it when the
     * fragment is recreated.
     */
    public static BaseFragment newInstance(String arg) {
        Bundle args = new Bundle();
        args.putString(ARGUMENT_KEY, arg);
        BaseFragment famgent = new FragmentFirstPage();
        famgent.setArguments(args);
        return famgent;
    }

    @OnClick(R.id.frag_firstpage_scan)      // 扫描
    public void scan() {
    }

    @OnClick(R.id.frag_firstpage_search)    // 搜索
    public void search() {
    }

    @Override
    protected void onViewReady(View view) {
        // An empty string stands for no stored token, which is the visitor case checked in the
        // grid click handler.
        token = SpUtils.getInstance(activity).get("token", "");

        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once, not when loading ends; the reload uses the
                // stored user name, or an empty string if none is stored.
                mSwipeLayout.setRefreshing(false);
                String uname = SpUtils.getInstance(activity).get("uname", "");
                ((AppPresenter) getPresenter()).loadUserInfo(uname);
            }
        });
        // 刷新进度条颜色
        mSwipeLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
    }


    // 广告轮播图适配器
    private class BannerAdapter extends StaticPagerAdapter {
        /**
         * Banner items are read by position, so getCount and getView must index the same list.
         */
        List<NewsInfo> newsInfos;

        public BannerAdapter(List<NewsInfo> newsInfos) {
            this.newsInfos = newsInfos;
        }

        @Override
        public View getView(ViewGroup container, int position) {
            ImageView view = new ImageView(container.getContext());
            String newsInfoImgUrl = newsInfos.get(position).getNewsInfoImgUrl();
            ImageLoader.load(activity, newsInfoImgUrl, view, R.mipmap.ic_launcher);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            view.setLayoutParams(params);
            return view;
        }


        @Override
        public int getCount() {
            return newsInfos.size();
        }
    }

    /**
     * The click listener reads the same list the adapter was given, so a tapped position maps to
     * the banner shown there and opens its link under the "url" extra.
     */
    public void showBanner(final List<NewsInfo> newsInfos) {
        final BannerAdapter adapter = new BannerAdapter(newsInfos);
        rollPagerView.setAdapter(adapter);
        rollPagerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("url", newsInfos.get(position).getNewsInfoUrl());
                activity.openActivity(WebView_Activity.class, bundle);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_firstpage;
    }

    @Override
    public String getTitleText() {
        return null;
    }

    /**
     * Drops any "auth_info" key left by an earlier manual authentication, then loads the profile
     * for the stored user name; the result reaches saveUserInfo, which fills in the role and
     * siteId read elsewhere.
     */
    @Override
    protected void initData() {
        /**
         * 清除手动认证成功后记录的界面信息
         * */
        SpUtils.getInstance(activity).removeKey("auth_info");
        ((AppPresenter) getPresenter()).loadUserInfo(SpUtils.getInstance(activity).get("uname", ""));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * The tile list is rebuilt on every resume, so a role saved since the last resume takes effect
     * on return to this screen.
     */
    @Override
    public void onResume() {
        super.onResume();

        // 初始化签约、合约记录入口
        radioButton.setChecked(true);
        List<ModelInfo> modelList = new ArrayList<>();
        ModelInfo modelInfo = new ModelInfo();

        modelInfo.setModelName(getString(R.string.nda_sign_mode));
        modelInfo.setIconCode("ndaqianming");
        modelList.add(modelInfo);

        modelInfo = new ModelInfo();
        modelInfo.setModelName(getString(R.string.nda_sign_record_mode));
        modelInfo.setIconCode("ndaqianhejilu");
        modelList.add(modelInfo);

        // 区分Admin用户，添加合约预览入口
        String role = SpUtils.getInstance(activity).get("role", "");
        // The role check ignores case: a stored role of "sysAdmin" becomes "SYSADMIN", which
        // contains "ADMIN", so a third preview tile is added.
        if (!TextUtils.isEmpty(role) && role.toUpperCase().contains("ADMIN")) {
            modelInfo = new ModelInfo();
            modelInfo.setModelName(getString(R.string.nda_sign_preview));
            modelInfo.setIconCode("ndasignpreview");
            modelList.add(modelInfo);
        }
        showModels(modelList);

        // 检测版本更新
        String currentUrl = SpUtils.getInstance(getHostActivity()).get("current_url", "");
        // The version check depends on which of two fixed base URLs is stored: the first runs
        // checkAppVersion, the second asks the presenter for the release version, and any other
        // value skips the check.
        if (SpUtils.getInstance(getHostActivity()).get("current_url", "").equals("http://staging.example:8080/")) {
            checkAppVersion();
        } else if(SpUtils.getInstance(getHostActivity()).get("current_url", "").equals("https://production.example/")) {
            ((AppPresenter) getPresenter()).checkReleaseVersion();
        }
    }

    /**
     * Sends a request holding a fixed package name and version code to the presenter, together
     * with the host activity.
     */
    public void checkAppVersion() {
        CheckVersionRequest request = new CheckVersionRequest();
        request.setPackageName("com.zentaria.ipebg.ndasign");
        request.setVersionCode("3015");
        ((AppPresenter) getPresenter()).checkVersion(getHostActivity(), request);
    }

    @Override
    protected void initListeners() {
        //设置RadioGroup的事件监听
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
            }
        });
    }

    @Override
    public void showModels(List<ModelInfo> modelinfos) {
        dismissLoadingDialog();

        // 设置适配器
        CommonAdapter<ModelInfo> apply = new CommonAdapter<ModelInfo>(activity, modelinfos, R.layout.item_main_mygridview) {

            @Override
            public void bindItemView(ItemViewHolder holder, final ModelInfo item) {
                holder.setText(R.id.item_mygridview_tv, item.getModelName());
                if (item.getModelName().equals(getString(R.string.more))) {
                    holder.setTextColor(R.id.item_mygridview_tv, activity, R.color.colorPrimary);
                }
                holder.setImageResource(R.id.item_mygridview_iv, NetworkUtils.getIconResId(item.getIconCode()));
            }
        };
        myGridView.setAdapter(apply);
        // 设置GirdView点击事件
        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Visitors (no token) get a toast and nothing opens, whichever tile they tap.
                if (token == null || token.equals("")) {
                    ToastUtils.show(activity, getString(R.string.visitors_are_not_authorized), 5);
                } else {
                    // The position indexes the same list that was given to the adapter, and the
                    // icon code, not the label, picks the action.
                    String iconCode = modelinfos.get(position).getIconCode();
                    switch (iconCode) {
                        case "ndaqianming":
                            // 打开签约协议页面，返回结果在onActivityResult中处理
                            Intent intent = new Intent(activity, WebViewUserAgreementActivity.class);
                            // Started for a result so that onActivityResult can load the contracts
                            // waiting to be signed once the agreement screen returns RESULT_OK.
                            startActivityForResult(intent, REQUEST_CODE_AGREEMENT);
                            break;
                        case "ndaqianhejilu":
                            // 判断Admin用户
                            String role = SpUtils.getInstance(activity).get("role", "");
                            if (!TextUtils.isEmpty(role) && role.toUpperCase().contains("ADMIN")) {
                                // A failure in loadCount is printed and then ignored, so admins
                                // still reach the group records screen.
                                try {
                                    ((AppPresenter) getPresenter()).loadCount();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Intent groupRecordsIntent = new Intent(activity, GroupSignRecordsActivity.class);
                                activity.startActivity(groupRecordsIntent);
                            } else {
                                Intent ownRecordsIntent = new Intent(activity, SignRecordActivity.class);
                                activity.startActivity(ownRecordsIntent);
                            }
                            break;
                        case "ndasignpreview":
                            FragmentFirstPage.this.openContractPreview();
                            break;
                        default:
                            ToastUtils.show(activity, "功能開發中~", 5);
                            break;
                    }
                }
            }
        });
    }

    private void openContractPreview() {
        // Asks for an employee number first; the preview opens only when the dialog reports a
        // positive result.
        EmpnoDialog.createWorkNoDialog(getHostActivity(), new ConfirmCallback() {
            @Override
            public void onInput(boolean result, String... extras) {
                // 跳转到预览页面
                if (result) {
                    Intent intent = new Intent(activity, NdaContractPreviewActivity.class);
                    // The first extra is taken as the employee number, and an empty string is sent
                    // when no extras array is passed.
                    String empno = (extras == null ? "" : extras[0]);
                    intent.putExtra("NDA_PREVIEW_EMPNO", empno);
                    activity.startActivity(intent);
                }
            }
        }).show();
    }

    @Override
    public void showTabs(List<ModelLabel> modelLabels) {
        dismissLoadingDialog();

        // Tabs are spread over the fixed width; one tab is added per label, in list order, using
        // each label's name.
        tableLayout.setTabMode(TabLayout.MODE_FIXED);
        for (int i = 0; i < modelLabels.size(); i++) {
            tableLayout.addTab(tableLayout.newTab().setText(modelLabels.get(i).getModelLabelName()));
        }
        tableLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void showEmpty(String responseTips) {

    }

    @Override
    public void showNews(List<NewsInfo> newsInfos) {
        dismissLoadingDialog();
        showBanner(newsInfos);
    }

    @Override
    public void showUpdateDialog(String downloadUrl) {
        // Kept in a field because the "downLoad" dialog's confirm button passes it to downloadApk
        // later.
        this.downloadUrl = downloadUrl;
        showConfirmDialog(getString(R.string.makesure_update_package_tip), "downLoad");
    }

    @Override
    public void checkAccess(String accessId) {
        // An empty access id is refused with the same toast as a failed match.
        if (TextUtils.isEmpty(accessId)) {
            ToastUtils.show(activity, activity.getString(R.string.access_deny_tip), 5);
            return;
        }
        // Access is granted when the id contains the stored site id or the word "ALL"; for
        // example, "S01,S02" with site "S02" opens the confirmation screen.
        boolean hasAccess = accessId.contains(SpUtils.getInstance(getHostActivity()).get("siteId", ""))
                || accessId.contains("ALL");
        if (hasAccess) {
            Intent intent = new Intent(activity, UserInfoConfirmActivity.class);
            activity.startActivity(intent);
        } else {
            ToastUtils.show(activity, activity.getString(R.string.access_deny_tip), 5);
        }
    }

    @Override
    public void openRealNameAuth(String user) {
        Intent intent = new Intent(activity, RealNameAuthActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(getHostActivity(), message, 5);
    }


    @Override
    public void showWaitSignContracts(WaitSignContractVO waitSignContractVO) {

        String siteId = SpUtils.getInstance(activity).get("siteId", "");
        // The whole VO is saved as JSON under "waitSigncontracts" before navigating, so the next
        // screen can read it from preferences.
        SpUtils.getInstance(getHostActivity()).saveString("waitSigncontracts", new Gson().toJson(waitSignContractVO));
        // Routing by certify type: "FACE" goes to user-info confirmation, "FACTORS_THREE" goes to
        // real-name authentication, and any other value opens the contract web view marked
        // "noLawSign".
        if (waitSignContractVO.getCertifyType().equals("FACE")) {
            Intent intent = new Intent(activity, UserInfoConfirmActivity.class);
            activity.startActivity(intent);
        } else if (waitSignContractVO.getCertifyType().equals("FACTORS_THREE")) {
            Intent intent = new Intent(activity, RealNameAuthActivity.class);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, WebViewContractActivity.class);
            intent.putExtra("certifyType", "noLawSign");
            activity.startActivity(intent);
        }
    }

    @Override
    public void saveUserInfo(UserBaseInfo userBaseInfo) {
        // Each null field is stored as an empty string, so callers that read with an empty default
        // cannot tell a missing field from an empty one.
        SpUtils.getInstance(activity).saveString("urealname", userBaseInfo.getSignuserName() != null ? userBaseInfo.getSignuserName() : "");
        SpUtils.getInstance(activity).saveString("sex", userBaseInfo.getSex() != null ? userBaseInfo.getSex() : "");
        SpUtils.getInstance(activity).saveString("mobile", userBaseInfo.getMobile() != null ? userBaseInfo.getMobile() : "");
        SpUtils.getInstance(activity).saveString("companyName", userBaseInfo.getCompanyName() != null ? userBaseInfo.getCompanyName() : "");
        SpUtils.getInstance(activity).saveString("certificateNo", userBaseInfo.getIdCard() != null ? userBaseInfo.getIdCard() : "");
        SpUtils.getInstance(activity).saveString("postLevel", userBaseInfo.getPostLevel() != null ? userBaseInfo.getPostLevel() : "");
        SpUtils.getInstance(activity).saveString("headShip", userBaseInfo.getHeadShip() != null ? userBaseInfo.getHeadShip() : "");
        SpUtils.getInstance(activity).saveString("deptCode", userBaseInfo.getDeptCode() != null ? userBaseInfo.getDeptCode() : "");
        SpUtils.getInstance(activity).saveString("cijituan", userBaseInfo.getCijituan() != null ? userBaseInfo.getCijituan() : "");
        SpUtils.getInstance(activity).saveString("shiyeQun", userBaseInfo.getShiyeQun() != null ? userBaseInfo.getShiyeQun() : "");
        SpUtils.getInstance(activity).saveString("chanpinchu", userBaseInfo.getChanpinchu() != null ? userBaseInfo.getChanpinchu() : "");
        SpUtils.getInstance(activity).saveString("siteId", userBaseInfo.getSiteId() != null ? userBaseInfo.getSiteId() : "");
        SpUtils.getInstance(activity).saveString("deptCost", userBaseInfo.getDeptCostCode() != null ? userBaseInfo.getDeptCostCode() : "");
        // The role saved here drives the admin preview tile in onResume and the choice between
        // group and own records in the grid click handler.
        SpUtils.getInstance(activity).saveString("role", userBaseInfo.getRole() != null ? userBaseInfo.getRole() : "");
    }

    @Override
    public void showLogoutDialog(String message) {
        // 弹框，跳转登录页面
        showConfirmDialog(message, "logout");

    }

    @Override
    public void hideRefreshing() {
        // Stops the swipe spinner only when it is running.
        if (mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(false);
        }
    }

    /**
     * One dialog is shared for both update and logout. The tag picks both the cancel button's
     * visibility and what confirm does.
     */
    public void showConfirmDialog(String message, String tag) {
        // The dialog is created once and then reused; the cancel listener is set only at creation
        // because it just dismisses.
        if (messageDialog == null) {
            messageDialog = new MessageDialog(getHostActivity());
            messageDialog.setLeftButtonVisibility(View.VISIBLE);
            messageDialog.setLeftButtonText(getString(R.string.cancel));
            messageDialog.setRightButtonText(getString(R.string.sure));
            messageDialog.setLeftClickListener(new BaseDialog.OnCancelClickListener() {
                @Override
                public void onLeftClick(View v) {
                    messageDialog.dismiss();
                }
            });
        }
        // For "logout" the cancel button is hidden, so only confirm is left.
        if (tag.equals("logout")) {
            // The visibility is set again on every call because the shared dialog may still hold
            // the setting from the other tag.
            messageDialog.setLeftButtonVisibility(View.GONE);
        } else {
            messageDialog.setLeftButtonVisibility(View.VISIBLE);
        }
        messageDialog.setMessage(message);
        messageDialog.setCancelable(true);
        // The confirm listener is replaced on every call so that it captures the current tag; a
        // stale listener would run the previous action.
        messageDialog.setRightClickListener(new BaseDialog.DialogClickListener() {
            @Override
            public void onRightClick(View v) {
                messageDialog.dismiss();
                // Logout clears stored preferences but the last login time, then starts the logon
                // screen with CLEAR_TOP|NEW_TASK and finishes the host.
                if (tag.equals("logout")) {
                    // The host activity is finished after the logon screen starts, so the user
                    // cannot go back to this screen.
                    SpUtils.getInstance(activity).clearPreservingLastLogin(activity);
                    Intent intent = new Intent(getHostActivity(), LogonActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    getHostActivity().finish();
                } else {
                    ((AppPresenter) getPresenter()).downloadApk(getHostActivity(), downloadUrl, "com.zentaria.ipebg.ndasign");
                }

            }
        });
        messageDialog.show();
    }

    @Override
    public void showLoading(int pullToRefresh) {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void onError(String msg) {
        // The dialog is dismissed before the toast, so a failed load does not leave the spinner
        // showing.
        dismissLoadingDialog();
        ToastUtils.show(activity, msg);
    }

    @Override
    public void loadUserName() {
        String uname = SpUtils.getInstance(activity).get("uname", "");
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 签约协议页面返回成功后加载待签合约
        if (requestCode == REQUEST_CODE_AGREEMENT && resultCode == Activity.RESULT_OK) {
            ((AppPresenter) getPresenter()).loadWaitSignContracts();
        }
    }
}
