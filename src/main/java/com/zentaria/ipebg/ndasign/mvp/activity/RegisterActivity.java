/*
 * First sign-up step: collects account type, job number, password twice, a security question with
 * its answer, and a phone number, then passes them to Register3Activity. redirectIfLoggedIn starts
 * the question fetch, and its result fills the spinner in onQuestionsLoaded; the radio group sets
 * userType. For "YES", next() asks the presenter to check the job number, and the reply returns
 * through onJobNumChecked. Both account types end in validateAndProceed, which opens the next
 * screen only when every check passes.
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
import android.widget.RadioGroup;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.sxu.shadowdrawable.ShadowDrawable;
import com.zentaria.ipebg.ndasign.R;
import com.zentaria.ipebg.ndasign.bean.ImageFileBean;
import com.zentaria.ipebg.ndasign.bean.QuestionBean;
import com.zentaria.ipebg.ndasign.customview.sortlistview.ClearEditText;
import com.zentaria.ipebg.ndasign.mvp.base.BaseActivity;
import com.zentaria.ipebg.ndasign.mvp.presenter.RegisterPresenter;
import com.zentaria.ipebg.ndasign.mvp.view.RegisterView;
import com.zentaria.ipebg.ndasign.utils.ScreenUtils;
import com.zentaria.ipebg.ndasign.utils.StringUtils;
import com.zentaria.ipebg.ndasign.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class RegisterActivity extends BaseActivity implements RegisterView {
    @BindView(R.id.act_register_card)
    LinearLayout card;
    @BindView(R.id.act_register1_userName)
    ClearEditText userName;
    @BindView(R.id.act_register1_question)
    Spinner question;
    @BindView(R.id.act_register1_pwd)
    ClearEditText pwd;
    @BindView(R.id.act_register1_repwd)
    ClearEditText repwd;
    @BindView(R.id.act_register1_answer)
    ClearEditText answerEt;
    @BindView(R.id.act_register1_userType)
    RadioGroup userTypeRG;
    @BindView(R.id.act_register1_phoneNo)
    ClearEditText phoneNo;
    @BindView(R.id.act_register1_nolayout)
    LinearLayout nolayout;
    /**
     * userType stays "" until a radio button is chosen, and selectedQuestion stays "" until the
     * spinner reports a selection; next() fills trimmedUserName.
     */
    String userType = "", trimmedUserName, selectedQuestion = "";

    // Base class factory, delegates to the typed presenter factory
    @NonNull
    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter(getApp());
    }

    @Override
    public void onLeftClick() {
        super.onLeftClick();
        finish();
    }

    @OnClick(R.id.act_register1_nextBt)
    public void next() {
        // An empty userType means neither radio button has been picked.
        if (userType != null && !userType.equals("")) {
            // Read for both account types, so a "NO" user's job number field still goes into the
            // bundle even though its row is hidden.
            trimmedUserName = userName.getText().toString().trim();
            // Only "YES" users need a server check of the job number; the dialog closes in
            // onJobNumChecked or onError.
            if (userType.equals("YES")) {
                if (trimmedUserName != null && !trimmedUserName.equals("")) {
                    showDialog();
                    ((RegisterPresenter) getPresenter()).checkNum(trimmedUserName);
                } else {
                    ToastUtils.showWarning(activity, "賬號不可為空");
                }
            } else {
                validateAndProceed();
            }
        } else {
            ToastUtils.showWarning(activity, "請選擇人員類別");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initViews() {
        ShadowDrawable.setShadowDrawable(card, Color.parseColor("#ffffff"),
                ScreenUtils.dp2px(6),
                Color.parseColor("#2835e7e8"),
                ScreenUtils.dp2px(16),
                0,
                12);
        userTypeRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any other checked id leaves userType and the row's visibility unchanged.
                if (i == R.id.act_register1_userType_rb1) {
                    nolayout.setVisibility(View.VISIBLE);
                    userType = "YES";
                } else if (i == R.id.act_register1_userType_rb2) {
                    nolayout.setVisibility(View.GONE);
                    userType = "NO";
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void redirectIfLoggedIn() {
        // Here this hook loads the security questions. The reply arrives in onQuestionsLoaded or
        // onError, and both close the dialog.
        showDialog();
        ((RegisterPresenter) getPresenter()).fetchList();
        // Prefills the form with test values, in debuggable builds only
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            userName.setText("T0000001");
            answerEt.setText("T0000001");
            phoneNo.setText("13800000000");
            pwd.setText("123456");
            repwd.setText("123456");
        }
    }

    /**
     * Registration is sent from Register3Activity, so this callback does nothing here.
     */
    @Override
    public void register() {

    }

    private void populateQuestionSpinner(Spinner questionSpinner, List<QuestionBean> list) {
        // Titles are copied in list order. An empty list leaves the spinner empty and
        // selectedQuestion as "", so validation stops at the question warning.
        List<String> questionList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            questionList.add(list.get(i).getQuestionTitle());
        }

        // The drop-down opens 30 pixels below its usual position.
        questionSpinner.setDropDownVerticalOffset(30);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_dropdown_item, questionList);

        questionSpinner.setAdapter(arrayAdapter);
        questionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> view, View v, int position, long value) {
                // The title text itself, not an id, is what is stored and passed on.
                selectedQuestion = view.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    @Override
    public void onJobNumChecked() {
        // Reached only after checkNum accepts the job number; a refusal comes through onError and
        // leaves the form in place.
        dismissDialog();
        validateAndProceed();
    }

    /**
     * Validates the password, question, answer and phone inputs and collects them into a bundle.
     */
    private void validateAndProceed() {

        // Checks run in a fixed order, and the first failure shows its warning and stops. Both
        // passwords are trimmed before comparison, so "123456 " and "123456" match, while "123456"
        // and "123457" give the mismatch warning.
        String tempRepwd = repwd.getText().toString().trim();
        String tempPwd = pwd.getText().toString().trim();

        if (tempPwd == null || tempPwd.equals("")) {
            ToastUtils.showWarning(activity, "密碼不可為空");
        } else if (tempRepwd == null || tempRepwd.equals("")) {
            ToastUtils.showWarning(activity, "確認密碼不可為空");
        } else if (!tempRepwd.equals(tempPwd)) {
            ToastUtils.showWarning(activity, "兩次輸入的密碼不同");
        } else if (selectedQuestion == null || selectedQuestion.equals("")) {
            ToastUtils.showWarning(activity, "請設置問題");
        } else {
            String tempAnswer = answerEt.getText().toString().trim();
            if (tempAnswer == null || tempAnswer.equals("")) {
                ToastUtils.showWarning(activity, "答案不可為空");
            } else {
                String tempPhoneNo = phoneNo.getText().toString().trim();
                if (tempPhoneNo == null || tempPhoneNo.equals("")) {
                    ToastUtils.showWarning(activity, "手機號碼不可為空");
                } else {
                    // Format checking is left to StringUtils.isMobile; only a number that passes
                    // reaches the bundle.
                    if (!StringUtils.isMobile(tempPhoneNo)) {
                        ToastUtils.showWarning(activity, "手机号格式有误");
                    } else {

                        // These keys must match the ones Register3Activity.initViews reads. The
                        // passwords are still plain text here and are hashed only when
                        // Register3Activity submits.
                        Bundle bundle = new Bundle();
                        bundle.putString("userType", userType);
                        bundle.putString("userNamestr", trimmedUserName);
                        bundle.putString("passWord", tempPwd);
                        bundle.putString("repassWord", tempRepwd);
                        bundle.putString("questionstr", selectedQuestion);
                        bundle.putString("answer", tempAnswer);
                        bundle.putString("phone", tempPhoneNo);
                        openActivity(Register3Activity.class, bundle);
                        // Because this screen finishes, backing out of Register3Activity skips the
                        // form instead of returning to it.
                        finish();
                    }
                }
            }
        }
    }

    @Override
    public void onQuestionsLoaded(List<QuestionBean> list) {
        dismissDialog();
        populateQuestionSpinner(question, list);
    }


    @Override
    public void onImageUploaded(ImageFileBean imageFileBean) {

    }

    @Override
    public void onError(String error) {
        // Handles failures of both fetchList and checkNum.
        dismissDialog();
        ToastUtils.show(activity, error, 5);
    }

    @Override
    public int getLeftIconRes() {
        return R.drawable.top_back;
    }

    @Override
    public String getTitleText() {
        return "創建賬號";
    }

    @Override
    public String getLeftText() {
        return "返回";
    }

    @Override
    public void onRightIconClick() {
    }

    @Override
    public void onRightTextClick() {
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onCode(int code) {
    }
}
