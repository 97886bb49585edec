package com.zentaria.ipebg.ndasign.mvp.view;

import com.zentaria.ipebg.ndasign.mvp.base.BaseView;

import java.util.List;

/**
 * A screen that lists and edits the home tiles through ModelListPresenter.
 */
public interface ModelListView extends BaseView {
    /**
     * The list is raw, so implementers cast its items themselves.
     */
    void showModels(List models);

    /**
     * Called instead of a result when the session has run out.
     */
    void onSessionExpired();

    void onAddSuccess();

    void onRemoveSuccess();
}
