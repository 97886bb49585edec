/*
 * Receivers for the values that fill the NDA form: the corporation name, the form contents, the
 * list of projects, the user's base info, the signing info and the image an upload returns. Each
 * method takes one loaded value, so the view can fill the matching part of the form.
 */
package com.zentaria.ipebg.ndasign.mvp.view;

import com.zentaria.ipebg.ndasign.bean.ImageFileBean;
import com.zentaria.ipebg.ndasign.bean.NdaFormInfo;
import com.zentaria.ipebg.ndasign.bean.ProjoBean;
import com.zentaria.ipebg.ndasign.bean.SignInfo;
import com.zentaria.ipebg.ndasign.bean.UserBaseInfo;
import com.zentaria.ipebg.ndasign.mvp.base.BaseView;

import java.util.ArrayList;

/**
 * The NDA form screen (NDASignActivity), as NdaFormPresenter drives it.
 */
public interface NDASignView extends BaseView {
    void showCorp(String corp);

    void showNdaForm(NdaFormInfo formInfo);

    void showProjects(ArrayList<ProjoBean> projects);

    void showUserInfo(UserBaseInfo userInfo);

    void showSignInfo(SignInfo signInfo);

    void showUploadedImage(ImageFileBean imageFile);
}
