/*
 * Main tab screen that builds four fragments once, keeps them in a list indexed 0 to 3, and shows
 * one at a time in fl_container. To switch, it hides the current fragment and adds or shows the
 * chosen one. Each tab click resets all four icons and labels, marks its own, and switches to its
 * index. The task tab at index 2 first requires a non-empty token, read from SpUtils on each
 * resume, and otherwise opens LogonActivity. Results from started activities that come with
 * RESULT_OK and data are forwarded to the first-page or task fragment according to the request
 * code.
 */
package com.zentaria.ipebg.ndasign.mvp.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentaria.ipebg.ndasign.R;
import com.zentaria.ipebg.ndasign.mvp.base.BaseActivity;
import com.zentaria.ipebg.ndasign.mvp.base.BasePresenter;
import com.zentaria.ipebg.ndasign.mvp.base.MyApplication;
import com.zentaria.ipebg.ndasign.mvp.fragment.FragmentFirstPage;
import com.zentaria.ipebg.ndasign.mvp.fragment.FragmentMe;
import com.zentaria.ipebg.ndasign.mvp.fragment.FragmentStrategy;
import com.zentaria.ipebg.ndasign.mvp.fragment.FragmentTask;
import com.zentaria.ipebg.ndasign.utils.SpUtils;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {


    @BindView(R.id.act_maintab_firstpageiv)
    ImageView firstPage;
    @BindView(R.id.act_maintab_firstpagetext)
    TextView firstpagetext;
    @BindView(R.id.act_maintab_strategyiv)
    ImageView strategyiv;
    @BindView(R.id.act_maintab_strategytext)
    TextView strategytext;
    @BindView(R.id.act_maintab_taskiv)
    ImageView taskiv;
    @BindView(R.id.act_maintab_tasktext)
    TextView tasktext;
    @BindView(R.id.act_maintab_meiv)
    ImageView meiv;
    @BindView(R.id.act_maintab_metext)
    TextView metext;
    private FragmentFirstPage firstPageFragment;
    private FragmentStrategy strategyFragment;
    private FragmentTask taskFragment;
    private FragmentMe meFragment;
    /**
     * The order is fixed by createFragments: 0 first page, 1 strategy, 2 task, 3 me;
     * switchFragment indexes into this list.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Refreshed from the stored token in onResume; only task() reads it.
     */
    String token;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    /**
     * The fragment now visible; it is null until the first switch, so that switch hides nothing.
     */
    private Fragment currentFragment;

    int currentIndex = 0;

    @NonNull
    @Override
    public BasePresenter createPresenter() {
        // A plain BasePresenter over the application instance; nothing in this class calls it.
        return new BasePresenter<>(MyApplication.getInstance());
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        // The list must exist before setupFragments, because the first switch reads index 0 from
        // it.
        createFragments();
        setupFragments();

    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initData() {
    }

    /**
     * Each tab handler sets all four icons and text colors itself, so adding or restyling a tab
     * means changing every handler.
     */
    @OnClick(R.id.act_maintab_firstpage)
    public void firstPage() {
        firstPage.setImageResource(R.drawable.firstpage_checked);
        strategyiv.setImageResource(R.drawable.strategy_unchecked);
        taskiv.setImageResource(R.drawable.task_unchecked);
        meiv.setImageResource(R.drawable.me_unchecked);
        firstpagetext.setTextColor(getResources().getColor(R.color.colorPrimary));
        strategytext.setTextColor(getResources().getColor(R.color.color_font_gray2));
        tasktext.setTextColor(getResources().getColor(R.color.color_font_gray2));
        metext.setTextColor(getResources().getColor(R.color.color_font_gray2));
        switchFragment(0);
    }

    @OnClick(R.id.act_maintab_strategy)
    public void strategy() {
        firstPage.setImageResource(R.drawable.firstpage_unchecked);
        strategyiv.setImageResource(R.drawable.strategy_checked);
        taskiv.setImageResource(R.drawable.task_unchecked);
        meiv.setImageResource(R.drawable.me_unchecked);
        firstpagetext.setTextColor(getResources().getColor(R.color.color_font_gray2));
        strategytext.setTextColor(getResources().getColor(R.color.colorPrimary));
        tasktext.setTextColor(getResources().getColor(R.color.color_font_gray2));
        metext.setTextColor(getResources().getColor(R.color.color_font_gray2));
        switchFragment(1);
    }

    @OnClick(R.id.act_maintab_task)
    public void task() {
        // A null or empty token opens LogonActivity and leaves both the tab bar and the shown
        // fragment as they were.
        if (token == null || token.equals("")) {
            openActivity(LogonActivity.class);
        } else {
            firstPage.setImageResource(R.drawable.firstpage_unchecked);
            strategyiv.setImageResource(R.drawable.strategy_unchecked);
            taskiv.setImageResource(R.drawable.task_checked);
            meiv.setImageResource(R.drawable.me_unchecked);
            firstpagetext.setTextColor(getResources().getColor(R.color.color_font_gray2));
            strategytext.setTextColor(getResources().getColor(R.color.color_font_gray2));
            tasktext.setTextColor(getResources().getColor(R.color.colorPrimary));
            metext.setTextColor(getResources().getColor(R.color.color_font_gray2));
            switchFragment(2);
        }

    }

    @OnClick(R.id.act_maintab_me)
    public void me() {
        firstPage.setImageResource(R.drawable.firstpage_unchecked);
        strategyiv.setImageResource(R.drawable.strategy_unchecked);
        taskiv.setImageResource(R.drawable.task_unchecked);
        meiv.setImageResource(R.drawable.me_checked);
        firstpagetext.setTextColor(getResources().getColor(R.color.color_font_gray2));
        strategytext.setTextColor(getResources().getColor(R.color.color_font_gray2));
        tasktext.setTextColor(getResources().getColor(R.color.color_font_gray2));
        metext.setTextColor(getResources().getColor(R.color.colorPrimary));
        switchFragment(3);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }


    @Override
    protected void onResume() {
        super.onResume();
        Log.d("MainActivity", "onResume()");
        // Read again on every resume, so a token saved by LogonActivity is seen when this screen
        // returns to the front.
        token = SpUtils.getInstance(activity).get("token", "");
    }
    /**
     * Must run after createFragments; it sets fragmentManager, which switchFragment needs, and
     * then shows index 0.
     */
    private void setupFragments() {
        //进入首页
        fragmentManager = getSupportFragmentManager();
        switchFragment(0);
    }
    private void switchFragment(int index) {
        // index must be 0 to 3; any other value makes the list throw.
        Fragment to = fragments.get(index);
        // Each switch builds a new transaction with fade animations. A fragment is added the first
        // time it is shown and only shown after that, so the same instance is reused across tab
        // changes.
        fragmentTransaction = fragmentManager.beginTransaction().setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        //先隐藏当前显示的Fragment
        if (currentFragment != null) {
            fragmentTransaction.hide(currentFragment);
        }
        //然后在判断要显示的Fragment是否已经添加
        if (!to.isAdded()) {
            fragmentTransaction.add(R.id.fl_container, to);
        } else {
            fragmentTransaction.show(to);
        }
        currentFragment = to;
        // commitAllowingStateLoss lets the switch commit even after the activity state has been
        // saved, at the cost that the change can be lost if that state is later restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private ArrayList<Fragment> createFragments() {
        fragments = new ArrayList<>();
        // Each fragment is created with an empty string argument, and each cast relies on
        // newInstance returning that fragment type.
        meFragment = (FragmentMe) FragmentMe.newInstance("");
        taskFragment = (FragmentTask) FragmentTask.newInstance("");
        strategyFragment = (FragmentStrategy) FragmentStrategy.newInstance("");
        firstPageFragment = (FragmentFirstPage) FragmentFirstPage.newInstance("");
        // The add order sets the tab indexes that the click handlers pass to switchFragment.
        fragments.add(firstPageFragment);
        fragments.add(strategyFragment);
        fragments.add(taskFragment);
        fragments.add(meFragment);
        return fragments;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results that carry data are forwarded: request code 2000 goes to the
        // first-page fragment, 1 goes to the task fragment, and any other code stops here.
        if (data != null && resultCode == RESULT_OK) {
            if (requestCode == 2000) {
                firstPageFragment.onActivityResult(requestCode, resultCode, data);
            } else if (requestCode == 1) {
                taskFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
