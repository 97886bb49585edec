// Stand-in for shadowdrawable (outside code that no registry serves): gives a view a rounded
// background of the colour with a shadow of the given colour, radius and offset.
package com.sxu.shadowdrawable;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShadowDrawable {
    public static void setShadowDrawable(View view, int bgColor, int radius, int shadowColor, int shadowRadius, int dx, int dy) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(bgColor);
        background.setCornerRadius(radius);
        // Border, not the library's painted offset shadow.
        background.setStroke(Math.max(1, shadowRadius / 4), shadowColor);
        view.setBackground(background);
        view.setTranslationZ(shadowRadius / 2f);
        view.setPadding(view.getPaddingLeft() + dx, view.getPaddingTop() + dy, view.getPaddingRight(), view.getPaddingBottom());
    }
}
