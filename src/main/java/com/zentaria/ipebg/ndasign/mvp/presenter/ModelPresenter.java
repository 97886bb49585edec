/*
 * Presenter bound to ModelView that only passes the application to BasePresenter and adds no
 * behavior of its own.
 */
package com.zentaria.ipebg.ndasign.mvp.presenter;

import com.zentaria.ipebg.ndasign.mvp.base.BasePresenter;
import com.zentaria.ipebg.ndasign.mvp.base.MyApplication;
import com.zentaria.ipebg.ndasign.mvp.view.ModelView;

public class ModelPresenter extends BasePresenter<ModelView> {

    public ModelPresenter(MyApplication application) {
        super(application);
    }
}
