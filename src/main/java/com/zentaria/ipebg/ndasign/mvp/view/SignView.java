/*
 * Callbacks for starting and finishing a signature. Only onStartSignSuccess has no default, so a
 * screen overrides just the calls its own path receives and inherits no-ops for the rest.
 */
package com.zentaria.ipebg.ndasign.mvp.view;

import com.zentaria.ipebg.ndasign.bean.StartSignVO;
import com.zentaria.ipebg.ndasign.mvp.base.BaseView;

/**
 * The screens that start signing: the NDA text (NDASign3Activity) and the contract page
 * (WebViewContractActivity). Each answers the calls of its own path.
 */
public interface SignView extends BaseView {
    void onStartSignSuccess(StartSignVO startSignVO);

    /**
     * Drops the id and falls back to BaseView's plain showLoading().
     */
    default void showLoading(int contentId) {
        showLoading();
    }

    default void onStartSignFailed(String message) {
        // Failures to start signing go to BaseView's generic error handler unless a screen
        // overrides this.
        onError(message);
    }

    default void onSignSuccess() {
    }

    default void showHeadImage(String headImg) {
    }

    default void showFileContent(String content) {
    }

    default void onTokenReceived(String token) {
    }

    default void loadUserName() {
    }

    default void showHint(String hint) {
    }

    /**
     * Null unless a screen overrides it.
     */
    default String getSignMode() {
        return null;
    }

    default void exitPage() {
    }

    default void reloadPage() {
    }

    default void onWarn(String message) {
    }

    default void onInfo(String message) {
    }

    default void onTip(String message) {
    }

    default void onPageHidden() {
    }

    default void onSignCancelled() {
    }
}
