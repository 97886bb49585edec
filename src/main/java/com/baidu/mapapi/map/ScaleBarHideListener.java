/*
 * Ends a hide animation by notifying the animator's dismiss callback and then restoring the target
 * view: its horizontal translation goes back to zero and its height to the value captured at
 * construction, so the view can be reused at its original size.
 */
package com.baidu.mapapi.map;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

class ScaleBarHideListener extends AnimatorListenerAdapter {
    final ViewGroup.LayoutParams layoutParams;
    final int targetHeight;
    final ScaleBarAnimator scaleBarAnimator;

    ScaleBarHideListener(ScaleBarAnimator scaleBarAnimator, ViewGroup.LayoutParams layoutParams, int targetHeight) {
        this.scaleBarAnimator = scaleBarAnimator;
        this.layoutParams = layoutParams;
        this.targetHeight = targetHeight;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The callback runs before the reset, so onDismissed still sees the view at its animated
        // offset and height.
        this.scaleBarAnimator.dismissCallback.onDismissed(this.scaleBarAnimator.targetView, this.scaleBarAnimator.token);
        this.scaleBarAnimator.targetView.setTranslationX(0.0f);
        this.layoutParams.height = this.targetHeight;
        this.scaleBarAnimator.targetView.setLayoutParams(this.layoutParams);
    }
}
