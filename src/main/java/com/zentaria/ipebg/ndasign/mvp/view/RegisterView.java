/*
 * Callbacks for the registration flow: the job number check, the loaded security questions, an
 * uploaded image, and replies that carry only a text message or a numeric code.
 */
package com.zentaria.ipebg.ndasign.mvp.view;

import com.zentaria.ipebg.ndasign.bean.ImageFileBean;
import com.zentaria.ipebg.ndasign.bean.QuestionBean;
import com.zentaria.ipebg.ndasign.mvp.base.BaseView;

import java.util.List;

/**
 * The two registration screens (RegisterActivity, Register3Activity).
 */
public interface RegisterView extends BaseView {
    void register();

    void onJobNumChecked();

    void onQuestionsLoaded(List<QuestionBean> list);

    void onImageUploaded(ImageFileBean imageFileBean);

    void onMessage(String message);

    void onCode(int code);
}
