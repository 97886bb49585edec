/*
 * Calls the sign-record screen receives: the record list, a loading request taking an int, a
 * request to read the user name, and a refreshed token.
 */
package com.zentaria.ipebg.ndasign.mvp.view;

import com.zentaria.ipebg.ndasign.bean.SignFormInfo;
import com.zentaria.ipebg.ndasign.mvp.base.BaseView;

import java.util.List;

/**
 * The user's own sign records (SignRecordActivity).
 */
public interface DocumentView extends BaseView {
    void showRecords(List<SignFormInfo> recordList);

    void showLoading(int pullToRefresh);

    void loadUserName();

    void onTokenRefreshed(String token);
}
