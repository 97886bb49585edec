package com.zentaria.ipebg.ndasign.mvp.view;

import com.zentaria.ipebg.ndasign.bean.ImageFileBean;
import com.zentaria.ipebg.ndasign.mvp.base.BaseView;

/**
 * A screen that uploads an image through ImageUploadPresenter and stores it in the profile.
 */
public interface ImageUploadView extends BaseView {
    /**
     * The upload comes first. onUpdateSuccess follows once the profile holds the uploaded image.
     */
    void onUploadSuccess(ImageFileBean imageFileBean);

    void onUpdateSuccess();
}
