package com.zentaria.ipebg.ndasign.mvp.view;

import com.zentaria.ipebg.ndasign.mvp.base.BaseView;

/**
 * The form row screen (NDASign2Activity), which deletes a form.
 */
public interface DeleteNdaView extends BaseView {
    /**
     * Called only after the server has deleted the form.
     */
    void onDeleteSuccess();

    void loadUserName();

    void onTokenReceived(String token);
}
