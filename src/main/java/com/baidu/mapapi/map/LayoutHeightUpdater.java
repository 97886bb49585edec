/*
 * Per-frame update listener that writes the animator's current value into a layout height and
 * reapplies the params to the scale bar animator's target view, so the view resizes smoothly while
 * the animation runs.
 */
package com.baidu.mapapi.map;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

class LayoutHeightUpdater implements ValueAnimator.AnimatorUpdateListener {
    final ViewGroup.LayoutParams layoutParams;
    final ScaleBarAnimator scaleBarAnimator;

    LayoutHeightUpdater(ScaleBarAnimator scaleBarAnimator, ViewGroup.LayoutParams layoutParams) {
        this.scaleBarAnimator = scaleBarAnimator;
        this.layoutParams = layoutParams;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values, for example from ValueAnimator.ofInt; a float
        // animator would make this cast throw ClassCastException.
        this.layoutParams.height = (Integer) animation.getAnimatedValue();
        // Reassigning the params makes the view request a new layout; changing the height field
        // alone would not resize it on screen.
        this.scaleBarAnimator.targetView.setLayoutParams(this.layoutParams);
    }
}
