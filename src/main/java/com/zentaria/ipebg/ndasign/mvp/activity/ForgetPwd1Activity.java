/*
 * First step of a password reset. On load it asks ForgotPasswordPresenter for the security
 * questions, fills a spinner with their titles and records the id of the selected one. next checks
 * that the user name and answer are not blank, then verifyAnswer sends the question id and answer
 * for checking. onVerifySuccess opens FogetPwdActivity with the user name, question id and answer
 * in a bundle, and that screen performs the reset. A progress dialog is shown before each
 * presenter call and dismissed in showQuestions, onVerifySuccess or onError.
 */
package com.zentaria.ipebg.ndasign.mvp.activity;

import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.sxu.shadowdrawable.ShadowDrawable;
import com.zentaria.ipebg.ndasign.R;
import com.zentaria.ipebg.ndasign.bean.QuestionBean;
import com.zentaria.ipebg.ndasign.customview.sortlistview.ClearEditText;
import com.zentaria.ipebg.ndasign.mvp.base.BaseActivity;
import com.zentaria.ipebg.ndasign.mvp.presenter.ForgotPasswordPresenter;
import com.zentaria.ipebg.ndasign.mvp.view.ForgotPasswordView;
import com.zentaria.ipebg.ndasign.utils.ScreenUtils;
import com.zentaria.ipebg.ndasign.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ForgetPwd1Activity extends BaseActivity implements ForgotPasswordView {

    @BindView(R.id.act_forgetpwd1_userName)
    ClearEditText userNameEdit;
    @BindView(R.id.act_forgetpwd1_question)
    Spinner question;
    @BindView(R.id.act_forgetpwd1_answer)
    ClearEditText answerEdit;
    @BindView(R.id.act_fogetpwd1_card)
    LinearLayout card;

    /**
     * userName and answer are set only in next, before verification, and they are the values that
     * onVerifySuccess forwards.
     */
    String userName;
    String answer;
    /**
     * This stays empty until the spinner reports a selection, so a verify sent before the
     * questions arrive carries an empty id.
     */
    String questionId = "";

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

    @OnClick(R.id.act_forgetpwd1_nextBt)
    public void next() {
        userName = userNameEdit.getText().toString().trim();
        answer = answerEdit.getText().toString().trim();
        if (userName == null || userName.equals("")) {
            ToastUtils.show(activity, "賬號不可為空");
            return;
        }
        if (answer == null || answer.equals("")) {
            ToastUtils.show(activity, "答案不可為空");
            return;
        }
        // The answer is checked on the server first; onVerifySuccess opens the reset screen.
        showDialog();
        // verifyAnswer is a ForgotPasswordView callback called here directly. It reads the answer
        // stored above and whatever questionId the spinner last set.
        verifyAnswer();
    }

    @Override
    protected void initViews() {
        // card background with shadow
        ShadowDrawable.setShadowDrawable(card, Color.parseColor("#ffffff"), ScreenUtils.dp2px(6), Color.parseColor("#2835e7e8"), ScreenUtils.dp2px(16), 0, 12);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd1;
    }

    @Override
    protected void loadData() {
        // The dialog opened here is closed by showQuestions or onError.
        showDialog();
        ((ForgotPasswordPresenter) getPresenter()).loadQuestions();

        // prefilled sample input, in debuggable builds only
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            userNameEdit.setText("X0000001");
            answerEdit.setText("X0000001");
        }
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
        dismissDialog();
        ToastUtils.show(activity, message);
    }

    /**
     * Each question maps to its title in the same order, so a spinner position indexes straight
     * back into questions.
     */
    private void bindQuestionSpinner(Spinner spn, final List<QuestionBean> questions) {

        List<String> list = new ArrayList<>();
        for (int i = 0; i < questions.size(); ++i) {
            list.add(questions.get(i).getQuestionTitle());
        }

        spn.setDropDownVerticalOffset(30); //距離所有向下偏移了 30個PX
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item, list);
        spn.setAdapter(adapter);
        // A Spinner normally reports its initial selection of position 0 after the adapter is set,
        // which fills questionId without a user tap. An empty list gives no selection and leaves
        // questionId empty.
        spn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // questions is captured from the call, so a later showQuestions replaces this
                // listener along with the list.
                questionId = questions.get(position).getQuestionId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void showQuestions(List<QuestionBean> mQuestions) {
        dismissDialog();
        bindQuestionSpinner(question, mQuestions);
    }

    /**
     * This only sends the request. The result arrives later as onVerifySuccess or onError.
     */
    @Override
    public void verifyAnswer() {
        ((ForgotPasswordPresenter) getPresenter()).verifyQuestion(questionId, answer);
    }

    @Override
    public void onVerifySuccess() {
        dismissDialog();
        ToastUtils.show(activity, "驗證成功");
        Bundle bundle = new Bundle();
        bundle.putString("userName", userName);
        bundle.putString("questionId", questionId);
        bundle.putString("answer", answer);
        // This screen is not finished here, so it stays below the reset screen.
        openActivity(FogetPwdActivity.class, bundle);
    }

    @Override
    public void onResetSuccess() {

    }
}
