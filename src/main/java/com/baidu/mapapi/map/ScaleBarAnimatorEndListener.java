/*
 * Animator listener that hands control back to ScaleBarAnimator.handleAnimationEnd when an
 * animation finishes, so the animator's end-of-animation logic runs once and not on every frame.
 */
package com.baidu.mapapi.map;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ScaleBarAnimatorEndListener extends AnimatorListenerAdapter {
    final ScaleBarAnimator scaleBarAnimator;

    ScaleBarAnimatorEndListener(ScaleBarAnimator scaleBarAnimator) {
        this.scaleBarAnimator = scaleBarAnimator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.scaleBarAnimator.handleAnimationEnd();
    }
}
