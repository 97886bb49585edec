/*
 * Dialog whose window is pinned to the screen bottom at full width and content height; every
 * constructor applies this window setup.
 */
package com.zentaria.ipebg.ndasign.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

public class BottomDialog extends Dialog {
    public BottomDialog(Context context) {
        super(context);
        configureWindow();
    }

    public BottomDialog(Context context, int themeResId) {
        super(context, themeResId);
        configureWindow();
    }

    protected BottomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        configureWindow();
    }
    /**
     * Zeroing the decor view padding removes the default inset so the content spans the full
     * width, and lp.y of 0 leaves no gap above the bottom edge.
     */
    private void configureWindow() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.getDecorView().setPadding(0, 0, 0, 0);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.y = 0;
        window.setAttributes(lp);
    }
    @Override
    public void show() {
        super.show();
    }
}
