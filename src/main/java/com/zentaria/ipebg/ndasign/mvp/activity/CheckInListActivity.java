/*
 * Form screen with radio groups for marital status, education and living arrangement, and text
 * fields for personal, study and spouse details, all bound through ButterKnife. The commit button
 * is routed to next(). It uses the plain BasePresenter and the return2 back icon. The title and
 * back label are literal strings, while the other screens take theirs from resources.
 */
package com.zentaria.ipebg.ndasign.mvp.activity;

import android.support.annotation.NonNull;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentaria.ipebg.ndasign.R;
import com.zentaria.ipebg.ndasign.customview.sortlistview.ClearEditText;
import com.zentaria.ipebg.ndasign.mvp.base.BaseActivity;
import com.zentaria.ipebg.ndasign.mvp.base.BasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public class CheckInListActivity extends BaseActivity {

    @BindView(R.id.act_checkinlist_marryStatus)
    RadioGroup marryStatus;
    @BindView(R.id.act_checkinlist_education)
    RadioGroup education;
    @BindView(R.id.act_checkinlist_liveIn)
    RadioGroup liveIn;
    @BindView(R.id.act_checkinlist_userName)
    ClearEditText userName;
    /**
     * Holds the user's own certificate number; the spouse's number is bound to certifaicateNo.
     */
    @BindView(R.id.act_checkinlist_certificateNo)
    ClearEditText certificateNo;
    @BindView(R.id.act_checkinlist_phoneNo)
    ClearEditText phoneNo;
    @BindView(R.id.act_checkinlist_university)
    EditText university;
    @BindView(R.id.act_checkinlist_graduationDate)
    ClearEditText graduationDate;
    @BindView(R.id.act_checkinlist_major)
    ClearEditText major;
    @BindView(R.id.act_checkinlist_spouseName)
    ClearEditText spouseName;
    /**
     * Bound to the spouse certificate-number view, separate from certificateNo above.
     */
    @BindView(R.id.act_checkinlist_spouse_certificateNo)
    ClearEditText certifaicateNo;
    @BindView(R.id.act_checkinlist_spouse_phoneNo)
    ClearEditText spousephoneNo;

    @Override
    public void onLeftClick() {
        // The back button closes the screen after the base handling.
        super.onLeftClick();
        finish();
    }

    @OnClick(R.id.act_checkinlist_commit)
    public void next(){

    }


    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter<>(getApp());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initOther() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_in_list;
    }

    @Override
    public int getLeftIconRes() {
        return R.drawable.return2;
    }

    @Override
    public String getTitleText() {
        // Because the title and back label are literals, they do not follow the app's localized
        // string resources.
        return "創建賬號";
    }

    @Override
    public String getLeftText() {
        return "返回";
    }


}
