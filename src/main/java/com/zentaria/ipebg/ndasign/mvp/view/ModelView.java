package com.zentaria.ipebg.ndasign.mvp.view;

import com.zentaria.ipebg.ndasign.mvp.base.BaseView;

/**
 * View of ModelPresenter, which calls nothing on it.
 */
public interface ModelView extends BaseView {
}
