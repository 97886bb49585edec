/*
 * Callbacks for the witness task list: the loaded tasks, the result of approving or rejecting one,
 * a user info load and a received token.
 */
package com.zentaria.ipebg.ndasign.mvp.view;

import com.zentaria.ipebg.ndasign.bean.TaskBean;
import com.zentaria.ipebg.ndasign.mvp.base.BaseView;

import java.util.List;

/**
 * The witness tasks tab (FragmentTask).
 */
public interface TaskApprovalView extends BaseView {
    void onTasksLoaded(List<TaskBean> tasks);

    void onRejectSuccess();

    void onApproveSuccess();

    void onUserInfoLoaded();

    void onTokenReceived(String token);
}
