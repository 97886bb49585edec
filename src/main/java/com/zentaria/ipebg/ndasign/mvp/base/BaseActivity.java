/*
 * Subclasses supply only a layout id and override the hooks they need, each of which has an empty
 * default. onCreate registers the screen with AppSession and then calls the hooks in one fixed
 * order, so a hook may rely on everything earlier in it; for example initViews can use values
 * readIntentExtras stored. Title bar getters return null or 0 to mean keep the layout's own value,
 * and a single loading dialog per screen is created lazily and closed again in onDestroy.
 */
package com.zentaria.ipebg.ndasign.mvp.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hannesdorfmann.mosby.mvp.MvpActivity;
import com.zentaria.ipebg.ndasign.R;
import com.zentaria.ipebg.ndasign.activity.AppSession;
import com.zentaria.ipebg.ndasign.dialog.loadding.LoadingDialog;

import butterknife.ButterKnife;

/**
 * Base of every screen: sets the layout, binds its views, fills the title bar that the layout
 * may hold (toolbar_* ids) and then runs the screen's init hooks in a fixed order. It also shows
 * the loading dialog and gives default answers to the BaseView calls.
 */
public abstract class BaseActivity extends MvpActivity implements BaseView {
    protected Activity activity;
    private LoadingDialog loadingDialog;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        AppSession.getInstance().pushActivity(this);
        setContentView(getLayoutId());
        // Bound after setContentView because ButterKnife looks views up in the layout just set.
        ButterKnife.bind(this);
        initTitleBar();
        // Intent extras are read before initViews so views can be filled from them; listeners are
        // attached only after data set-up and loading have started.
        readIntentExtras();
        initViews();
        redirectIfLoggedIn();
        initData();
        loadData();
        initListeners();
        initOther();
    }

    private void initTitleBar() {
        TextView title = (TextView) findViewById(R.id.toolbar_title);
        // getTitleText is called once to test and once to set; a null keeps the layout's title.
        if (title != null && getTitleText() != null) {
            title.setText(getTitleText());
            if (getTitleColorRes() != 0) {
                // A 0 from getTitleColorRes keeps the layout's text color.
                title.setTextColor(getResources().getColor(getTitleColorRes()));
            }
        }
        TextView leftText = (TextView) findViewById(R.id.toolbar_leftTxt);
        if (leftText != null && getLeftText() != null) {
            leftText.setText(getLeftText());
        }
        ImageView leftIcon = (ImageView) findViewById(R.id.toolbar_left);
        if (leftIcon != null && getLeftIconRes() != 0) {
            leftIcon.setImageResource(getLeftIconRes());
        }
        ImageView rightIcon = (ImageView) findViewById(R.id.toolbar_rightview);
        if (rightIcon != null && getRightIconRes() != 0) {
            rightIcon.setImageResource(getRightIconRes());
            // The right icon is made visible only when a resource is given; otherwise the layout
            // decides its visibility.
            rightIcon.setVisibility(View.VISIBLE);
        }
        View left = findViewById(R.id.toolbar_leftview);
        // Each listener is attached only if the layout holds that id, so screens without a title
        // bar need no toolbar views.
        if (left != null) {
            left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLeftClick();
                }
            });
        }
        // The right icon gets its click listener whether or not an icon resource was set.
        if (rightIcon != null) {
            rightIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRightIconClick();
                }
            });
        }
        View rightText = findViewById(R.id.toolbar_righttv);
        if (rightText != null) {
            rightText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRightTextClick();
                }
            });
        }
    }

    protected void readIntentExtras() {
    }

    protected void initViews() {
    }

    protected void redirectIfLoggedIn() {
    }

    protected void initData() {
    }

    protected void loadData() {
    }

    protected void initListeners() {
    }

    protected void initOther() {
    }

    public String getTitleText() {
        return null;
    }

    public String getLeftText() {
        return null;
    }

    public int getLeftIconRes() {
        return 0;
    }

    public int getRightIconRes() {
        return 0;
    }

    public int getTitleColorRes() {
        return 0;
    }

    /**
     * The title bar's back area. Screens that override it call super and then finish().
     */
    public void onLeftClick() {
    }

    public void onRightIconClick() {
    }

    public void onRightTextClick() {
    }

    public MyApplication getApp() {
        return (MyApplication) getApplication();
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void showDialog() {
        // A screen that is already finishing gets no dialog.
        if (isFinishing()) {
            return;
        }
        // Created on first use and reused after; touches outside it do not close it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }

    public void dismissDialog() {
        // Does nothing when no dialog was created or it is already hidden, so repeated calls are
        // harmless.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    public void onLoginSuccess(String result) {
    }

    /**
     * The progress value is ignored; the same dialog is shown.
     */
    @Override
    public void showProgress(int current) {
        showDialog();
    }

    @Override
    public void onError(String errorMsg) {
        // The default only closes the dialog; showing the message is left to subclasses, as
        // SendSmsActivity does.
        dismissDialog();
    }

    @Override
    protected void onDestroy() {
        // Closes the dialog before the window goes away.
        dismissDialog();
        super.onDestroy();
    }
}
