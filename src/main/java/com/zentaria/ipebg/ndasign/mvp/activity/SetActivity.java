/*
 * Settings screen whose one action, the log-out row, hands off to AppSession.logout; it sends no
 * requests, so a plain BasePresenter is enough.
 */
package com.zentaria.ipebg.ndasign.mvp.activity;

import android.support.annotation.NonNull;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.zentaria.ipebg.ndasign.R;
import com.zentaria.ipebg.ndasign.activity.AppSession;
import com.zentaria.ipebg.ndasign.mvp.base.BaseActivity;
import com.zentaria.ipebg.ndasign.mvp.base.BasePresenter;

/**
 * Settings, opened from the Me tab's settings and log-out rows: logging out clears the stored
 * login and returns to the login screen.
 */
public class SetActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    public String getTitleText() {
        return "設置";
    }

    @Override
    public String getLeftText() {
        return getString(R.string.back);
    }

    @Override
    public void onLeftClick() {
        super.onLeftClick();
        // super runs first, then the screen closes without setting a result.
        finish();
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.act_set_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing else runs on this click; the screen does not call finish itself.
                AppSession.getInstance().logout();
            }
        });
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter<>(getApp());
    }
}
