/*
 * Shows a message-entry screen whose title-bar back item closes the activity.
 * FeedbackActivity_ViewBinding wires the text field and the submit button, and a click on submit
 * calls commit. The presenter is a plain BasePresenter built from the application object, and
 * getTitleText, getLeftText and getLeftIconRes supply the bar's labels and icon.
 */
package com.zentaria.ipebg.ndasign.mvp.activity;

import android.support.annotation.NonNull;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentaria.ipebg.ndasign.R;
import com.zentaria.ipebg.ndasign.mvp.base.BasePresenter;
import com.zentaria.ipebg.ndasign.mvp.base.BaseActivity;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.act_feedback_et)
    EditText et;

    @Override
    public void onLeftClick() {
        super.onLeftClick();
        finish();
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter<>(getApp());
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public int getLeftIconRes() {
        return R.drawable.return2;
    }

    @Override
    public String getTitleText() {
        return "留言";
    }

    @Override
    public String getLeftText() {
        return "返回";
    }

    @OnClick(R.id.act_feedback_commit)
    public void commit() {
    }
}
