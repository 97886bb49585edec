/*
 * Converts dp to pixels and gives the screen height from the system resources, so neither needs a
 * Context.
 */
package com.zentaria.ipebg.ndasign.utils;

import android.content.res.Resources;

/**
 * Screen sizes from the system's display metrics.
 */
public class ScreenUtils {

    public static int dp2px(int dp) {
        // Adding 0.5 before the cast rounds the result: 10 dp at density 2.75 is 27.5, which gives
        // 28 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
