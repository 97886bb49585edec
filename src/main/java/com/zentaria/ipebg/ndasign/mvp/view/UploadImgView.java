/*
 * Callbacks for the photo upload step: loading state, reading the user's name, a received token
 * and the move to liveness.
 */
package com.zentaria.ipebg.ndasign.mvp.view;

import com.zentaria.ipebg.ndasign.mvp.base.BaseView;

/**
 * The face photo upload screen (UpLoadUserImgActivity).
 */
public interface UploadImgView extends BaseView {
    void navigateToLiveness();

    void showLoading(int pullToRefresh);

    void readUserName();

    void onTokenReceived(String token);
}
