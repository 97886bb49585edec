package com.zentaria.ipebg.ndasign.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short messages. The int the callers pass is a duration in seconds: from 3 on, the long
 * toast is used.
 */
public class ToastUtils {

    public static void show(Context context, String msg, int seconds) {
        // Does nothing on a null context or message.
        if (context == null || msg == null) {
            return;
        }
        // 3 or more uses the long toast, anything less the short one. Warnings and errors pass 3,
        // plain messages pass 1.
        Toast.makeText(context, msg, seconds >= 3 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, String msg) {
        show(context, msg, 1);
    }

    public static void showWarning(Context context, String msg) {
        show(context, msg, 3);
    }

    public static void showError(Context context, String msg) {
        show(context, msg, 3);
    }

    public static void showMessage(Context context, String msg) {
        show(context, msg, 1);
    }
}
