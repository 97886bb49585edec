/*
 * Connects the scale bar animator's dismiss callback to the popup controller's optional dismiss
 * listener, allowing every dismissal and forwarding pre-dismiss and dismissed events only when a
 * listener is set.
 */
package com.baidu.mapapi.map;

import android.view.View;

class PopupDismissListener implements ScaleBarAnimator.DismissCallback {
    final PopupController popupController;

    PopupDismissListener(PopupController popupController) {
        this.popupController = popupController;
    }

    @Override
    public boolean canDismiss(Object obj) {
        // Any object passed in is accepted, so dismissal is never vetoed here.
        return true;
    }

    @Override
    public void onDismissed(View view, Object obj) {
        if (this.popupController.dismissListener == null) {
            return;
        }
        this.popupController.dismissListener.onDismiss();
    }

    @Override
    public void onPreDismiss() {
        if (this.popupController.dismissListener == null) {
            return;
        }
        this.popupController.dismissListener.onPreDismiss();
    }
}
