package com.zentaria.ipebg.ndasign.mvp.view;


/**
 * The account screen (AccountActivity): new avatar upload and profile update.
 */
public interface AccountView extends ImageUploadView {
    /**
     * Extends ImageUploadView, so this screen also gets onUploadSuccess and onUpdateSuccess.
     */
    void onProgress(int progress);

    void onShowLoading();

    void onLoadUserInfo();

    void onTokenRefreshed(String token);
}
