/*
 * Second step of a password reset. It takes the user name, question id and answer passed from the
 * previous screen, checks that the new password was typed twice and matches, then asks
 * ForgotPasswordPresenter to reset it with both entries hashed by EncryptUtils.md5. A progress
 * dialog is shown before the request, and onError or onResetSuccess dismisses it and shows a
 * toast. Success also finishes the screen. The question and verification callbacks are left empty
 * here and are implemented by ForgetPwd1Activity.
 */
package com.zentaria.ipebg.ndasign.mvp.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sxu.shadowdrawable.ShadowDrawable;
import com.zentaria.ipebg.ndasign.R;
import com.zentaria.ipebg.ndasign.bean.QuestionBean;
import com.zentaria.ipebg.ndasign.customview.sortlistview.ClearEditText;
import com.zentaria.ipebg.ndasign.mvp.base.BaseActivity;
import com.zentaria.ipebg.ndasign.mvp.presenter.ForgotPasswordPresenter;
import com.zentaria.ipebg.ndasign.mvp.view.ForgotPasswordView;
import com.zentaria.ipebg.ndasign.utils.EncryptUtils;
import com.zentaria.ipebg.ndasign.utils.ScreenUtils;
import com.zentaria.ipebg.ndasign.utils.ToastUtils;

import java.util.List;

public class FogetPwdActivity extends BaseActivity implements ForgotPasswordView {

    @BindView(R.id.act_fogetpwd_card)
    LinearLayout card;
    @BindView(R.id.act_fogetpwd_pwd)
    ClearEditText pwdEdit;
    @BindView(R.id.act_forgetpwd_repwd)
    ClearEditText repwdEdit;

    /**
     * These start as empty strings. initViews overwrites them from the intent extras, and a
     * missing key yields null.
     */
    String userName = "";
    String questionId = "";
    String answer = "";

    @NonNull
    @Override
    public ForgotPasswordPresenter createPresenter() {
        return new ForgotPasswordPresenter(getApp());
    }

    @Override
    public void onLeftClick() {
        super.onLeftClick();
        finish();
    }

    @OnClick(R.id.act_fogetpwd_sure)
    public void next() {
        // Both entries are trimmed, so leading or trailing spaces are not part of the password,
        // and a field holding only spaces counts as empty.
        String rePwd = repwdEdit.getText().toString().trim();
        String pwd = pwdEdit.getText().toString().trim();
        if (pwd == null || pwd.equals("")) {
            ToastUtils.show(activity, "賬號不可為空");
            return;
        }
        if (rePwd == null || rePwd.equals("")) {
            ToastUtils.show(activity, "再次輸入密碼不可為空");
            return;
        }
        // The comparison uses the trimmed text, so "abc " and "abc" match.
        if (!pwd.equals(rePwd)) {
            ToastUtils.show(activity, "兩次輸入密碼不相同");
            return;
        }
        showDialog();
        ((ForgotPasswordPresenter) getPresenter()).resetPassword(userName, questionId, answer, EncryptUtils.md5(pwd), EncryptUtils.md5(rePwd));
    }

    @Override
    protected void initViews() {
        // getExtras returns null when the intent carries no extras, so this screen expects to be
        // opened with the bundle built in ForgetPwd1Activity.onVerifySuccess.
        Bundle extras = getIntent().getExtras();
        userName = extras.getString("userName");
        questionId = extras.getString("questionId");
        answer = extras.getString("answer");
        // card background with shadow
        ShadowDrawable.setShadowDrawable(card, Color.parseColor("#ffffff"), ScreenUtils.dp2px(6), Color.parseColor("#2835e7e8"), ScreenUtils.dp2px(16), 0, 12);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_foget_pwd;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public int getLeftIconRes() {
        return R.drawable.top_back;
    }

    @Override
    public String getTitleText() {
        return "重置密碼";
    }

    @Override
    public String getLeftText() {
        return "返回";
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showMessageRes(int messageRes) {

    }

    @Override
    public void onError(String message) {
        // The dialog opened in next is closed before the error text is shown.
        dismissDialog();
        ToastUtils.show(activity, message);
    }

    @Override
    public void showQuestions(List<QuestionBean> mQuestions) {

    }

    @Override
    public void verifyAnswer() {

    }

    @Override
    public void onVerifySuccess() {

    }

    @Override
    public void onResetSuccess() {
        dismissDialog();
        ToastUtils.show(activity, "密碼重置成功");
        // Finishing returns to the screen below, the first step, whose back leads to the login.
        finish();
    }
}
