/*
 * Shows the signed-in user's profile page and sends taps on its rows to other screens. ButterKnife
 * binds the annotated views and click methods through FragmentMe_ViewBinding in onCreateView, and
 * onDestroyView releases that binding, so the view fields are usable only between those two calls.
 * Each onResume refills the user number, real name and head image from values SpUtils keeps under
 * fixed keys. Each click method opens one activity, through the host activity or the fragment
 * itself.
 */
package com.zentaria.ipebg.ndasign.mvp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zentaria.ipebg.ndasign.R;
import com.zentaria.ipebg.ndasign.mvp.activity.AboutMeActivity;
import com.zentaria.ipebg.ndasign.mvp.activity.AccountActivity;
import com.zentaria.ipebg.ndasign.mvp.activity.FeedbackActivity;
import com.zentaria.ipebg.ndasign.mvp.activity.GroupSignRecordsActivity;
import com.zentaria.ipebg.ndasign.mvp.activity.SetActivity;
import com.zentaria.ipebg.ndasign.mvp.activity.SignRecordActivity;
import com.zentaria.ipebg.ndasign.mvp.base.BaseFragment;
import com.zentaria.ipebg.ndasign.mvp.base.BasePresenter;
import com.zentaria.ipebg.ndasign.utils.ImageLoader;
import com.zentaria.ipebg.ndasign.utils.SpUtils;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public class FragmentMe extends BaseFragment {
    /**
     * Bundle key shared by newInstance, which writes the argument, and onCreate, which reads it
     * back.
     */
    public static final String ARG_KEY = "argument";
    private String TAG = FragmentMe.class.getSimpleName();

    private String argument;

    @BindView(R.id.frag_me_sayword)
    LinearLayout saywordlayout;
    @BindView(R.id.layout_logOut)
    LinearLayout logoutLayout;
    @BindView(R.id.frag_me_headimg)
    ImageView headimg;
    @BindView(R.id.frag_me_no)
    TextView userNo;
    @BindView(R.id.frag_me_signreocrd_layout)
    LinearLayout signRecordLayout;
    @BindView(R.id.frag_group_signreocrd_layout)
    LinearLayout fragGroupSignreocrdLayout;
    @BindView(R.id.frag_me_qrcode)
    ImageView qrcode;
    @BindView(R.id.frag_me_name)
    TextView name;

    String token;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was built without newInstance, and argument then
        // stays null.
        Bundle args = getArguments();
        if (args != null) {
            argument = args.getString(ARG_KEY);

        }
    }


    @Override
    protected void onViewReady(View rootView) {

    }

    /**
     * The argument goes into a Bundle rather than a constructor because the framework re-creates
     * fragments with their stored arguments.
     */
    public static BaseFragment newInstance(String argument) {
        Bundle args = new Bundle();

        args.putString(ARG_KEY, argument);

        BaseFragment fragment = new FragmentMe();
        fragment.setArguments(args);
        return fragment;
    }


    @OnClick(R.id.frag_group_signreocrd_layout)
    public void onViewClicked() {
        activity.openActivity(GroupSignRecordsActivity.class);
    }

    @OnClick(R.id.layout_logOut)
    public void logOut() {
        // Starts SetActivity directly from the fragment, the same screen that set() opens through
        // the host activity.
        startActivity(new Intent(getContext(),SetActivity.class));
    }

    @OnClick(R.id.frag_me_aboutme)
    public void aboutme() {
        activity.openActivity(AboutMeActivity.class);
    }

    @OnClick(R.id.frag_me_set)
    public void set() {
        activity.openActivity(SetActivity.class);
    }

    @OnClick(R.id.frag_me_sayword)
    public void feedback() {
        activity.openActivity(FeedbackActivity.class);
    }

    @OnClick(R.id.frag_me_signreocrd_layout)
    public void search() {
        activity.openActivity(SignRecordActivity.class);
    }

    @OnClick(R.id.frag_me_account)
    public void account() {
        activity.openActivity(AccountActivity.class);
    }

    /**
     * Tapping the user-info area opens AccountActivity, the same target as account().
     */
    @OnClick(R.id.frag_me_userinfo)
    public void user() {
        activity.openActivity(AccountActivity.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading on every resume, rather than once, lets values saved while another screen was in
        // front show when the user comes back.
        token = SpUtils.getInstance(activity).get("token", "");
        userNo.setVisibility(View.VISIBLE);
        userNo.setText(SpUtils.getInstance(activity).get("uname", ""));
        name.setText(SpUtils.getInstance(activity).get("urealname", ""));
        ImageLoader.load(activity,SpUtils.getInstance(activity).get("KEY_HEADICON", ""),headimg,R.drawable.touxiang);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_me;
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter<>(getApplication());
    }

    /**
     * Holds the binding made in onCreateView so onDestroyView can release it;
     * FragmentMe_ViewBinding.unbind throws if it is called a second time on the same binding.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // Binding needs the view that super.onCreateView inflated from getLayoutId, so it has to
        // come after that call.
        unbinder = ButterKnife.bind(this, v);

        return v;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the bound view fields and click listeners here stops the fragment holding views
        // of a destroyed layout; the next onCreateView binds again.
        unbinder.unbind();
    }
}
