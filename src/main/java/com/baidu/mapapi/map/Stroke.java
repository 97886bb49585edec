/*
 * Immutable line style, holding a width and a color, that can be written into a Bundle.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;

public final class Stroke {
    public final int strokeWidth;

    public final int color;

    public Stroke(int width, int color) {
        // Non-positive widths fall back to 5.
        this.strokeWidth = width <= 0 ? 5 : width;
        this.color = color;
    }

    Bundle toBundle(Bundle bundle) {
        bundle.putInt("width", this.strokeWidth);
        BundleHelper.writeColor(this.color, bundle);
        return bundle;
    }
}
