/*
 * Builds and drives an ObjectAnimator that animates the "alpha" property of the target passed to
 * apply. The setters only store the duration, interpolator, repeat settings and listener. apply
 * then builds a fresh animator from them and attaches an AlphaListener, which reads the listener
 * field and forwards each lifecycle event. start and cancel act only on the animator from the
 * latest apply, so settings changed afterwards need another apply. AnimationSet also calls
 * createAnimator directly to use this object as a child.
 */
package com.baidu.mapsdkplatform.comapi.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.animation.Interpolator;

import com.baidu.mapapi.animation.Animation;
import com.baidu.mapapi.map.v;

public class AlphaAnimator extends AnimatorBase {

    /**
     * Keyframe values passed unchanged to ObjectAnimator.ofFloat. With a single value, the
     * animator takes its start value from the target's getter.
     */
    private float[] values;
    private Animator animator = null;
    private long duration = 0;
    private Interpolator interpolator = null;
    Animation.a_2 listener = null;

    /**
     * 1 equals ValueAnimator.RESTART, so repeats replay from the first value unless this is
     * changed.
     */
    private int repeatMode = 1;
    private int repeatCount = 0;

    public AlphaAnimator(float... values) {
        this.values = values;

    }

    @Override
    public void setDuration(long duration) {
        // Negative durations are clamped, e.g. -300 becomes 0, which makes the animation jump
        // straight to its end.
        this.duration = duration < 0 ? 0 : duration;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void start() {
        // Does nothing until apply has built an animator, or after cancel has cleared it.
        if (animator == null) {
            return;
        }
        animator.start();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void cancel() {
        if (animator != null) {
            animator.cancel();
            // Cleared so that a later start is a no-op until apply runs again.
            animator = null;
        }
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void apply(v map, Animation animation) {
        animator = createAnimator(map);
        addListener(animator);
    }

    @Override
    public void setAnimationListener(Animation.a_2 listener) {
        this.listener = listener;
    }

    @Override
    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    ObjectAnimator createAnimator(v map) {
        ObjectAnimator alphaAnimator = null;

        // ObjectAnimator finds the property by reflection, through a setAlpha method on the
        // target.
        alphaAnimator = ObjectAnimator.ofFloat(map, "alpha", values);
        if (alphaAnimator != null) {
            alphaAnimator.setRepeatCount(repeatCount);
            alphaAnimator.setRepeatMode(getRepeatMode());
            alphaAnimator.setDuration(duration);
            if (interpolator != null) {
                alphaAnimator.setInterpolator(interpolator);
            }
        }

        return alphaAnimator;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void addListener(Animator animator) {
        if (animator == null) {
            return;
        }
        animator.addListener(new AlphaListener(this));
    }

    @Override
    public void setRepeatCount(int repeatCount) {
        // Zero and negative counts are ignored and the stored count stays. For example,
        // setRepeatCount(3) followed by setRepeatCount(0) leaves 3.
        if (repeatCount > 0) {
            this.repeatCount = repeatCount;
        }
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    @Override
    public void setPlayMode(int mode) {

    }

}
