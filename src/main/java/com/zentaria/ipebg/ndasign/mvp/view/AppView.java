/*
 * Calls the home tab receives: lists of modules, tabs and news, user and waiting-contract data,
 * and prompts such as the update and logout dialogs. Apart from the three default methods at the
 * end, each one must be implemented.
 */
package com.zentaria.ipebg.ndasign.mvp.view;

import com.zentaria.ipebg.ndasign.bean.ModelInfo;
import com.zentaria.ipebg.ndasign.bean.ModelLabel;
import com.zentaria.ipebg.ndasign.bean.NewsInfo;
import com.zentaria.ipebg.ndasign.bean.UserBaseInfo;
import com.zentaria.ipebg.ndasign.bean.WaitSignContractVO;
import com.zentaria.ipebg.ndasign.mvp.base.BaseView;

import java.util.List;

/**
 * The home tab, as AppPresenter drives it.
 */
public interface AppView extends BaseView {
    void showModels(List<ModelInfo> modelinfos);

    void showTabs(List<ModelLabel> modelLabels);

    void showEmpty(String responseTips);

    void showNews(List<NewsInfo> newsInfos);

    void showUpdateDialog(String downloadUrl);

    void checkAccess(String accessId);

    void openRealNameAuth(String user);

    void showToast(String message);

    void showWaitSignContracts(WaitSignContractVO waitSignContractVO);

    void saveUserInfo(UserBaseInfo userBaseInfo);

    void showLogoutDialog(String message);

    void hideRefreshing();

    /**
     * An int-taking variant beside BaseView's own showLoading(); the interface leaves the meaning
     * of the value to the implementer.
     */
    void showLoading(int pullToRefresh);

    void loadUserName();

    /**
     * The company and status queries have no screen of their own; the home tab ignores them.
     */
    default void setCorpCode(String corpCode) {
    }

    default void showCorpError(String msg) {
    }

    default void setStatusText(String text) {
    }
}
