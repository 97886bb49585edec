/*
 * ProgressDialog whose message is the app's loading string. show builds and displays one in a
 * single call and returns it, so the caller can dismiss it later.
 */
package com.zentaria.ipebg.ndasign.dialog.loadding;

import android.app.ProgressDialog;
import android.content.Context;

import com.zentaria.ipebg.ndasign.R;

/**
 * The loading dialog: a spinner with the loading text.
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        super(context);
        setMessage(context.getString(R.string.loading));
    }

    public static LoadingDialog show(Context context) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();
        return dialog;
    }
}
