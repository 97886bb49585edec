package com.zentaria.ipebg.ndasign.mvp.view;

import com.zentaria.ipebg.ndasign.bean.ImageFileBean;
import com.zentaria.ipebg.ndasign.mvp.base.BaseView;

/**
 * The account screen (AccountActivity): new avatar upload and profile update.
 */
public interface AccountView extends BaseView {
    void onUpdateSuccess();

    void onUploadSuccess(ImageFileBean imageFileBean);

    void onProgress(int progress);

    void onShowLoading();

    void onLoadUserInfo();

    void onTokenRefreshed(String token);
}
