package com.zentaria.ipebg.ndasign.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scrolling container of the group records screen.
 */
public class MyScrollowView extends ScrollView {

    /**
     * Only the XML constructor exists, so the view can be inflated from a layout but not built
     * with a context alone.
     */
    public MyScrollowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
