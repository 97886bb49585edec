/*
 * Builds and drives an ObjectAnimator that animates the "rotate" property of the target given to
 * apply. The duration, interpolator, repeat count, repeat mode and listener are only stored until
 * apply builds a new animator from them and attaches a RotateListener that forwards events. start
 * and cancel work on that most recent animator only, so later setting changes need another apply.
 * AnimationSet calls createAnimator directly when this object is one of its children, and in that
 * case no listener is attached.
 */
package com.baidu.mapsdkplatform.comapi.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.animation.Interpolator;

import com.baidu.mapapi.animation.Animation;
import com.baidu.mapapi.map.v;

public class RotateAnimator extends AnimatorBase {

    /**
     * Float keyframes for the rotation, used as given by ObjectAnimator.ofFloat.
     */
    private float[] values;
    private Animator animator = null;
    private long duration = 0;
    private Interpolator interpolator = null;
    Animation.a_2 listener = null;

    /**
     * 1 matches ValueAnimator.RESTART, and 0 repeats means the animation plays once.
     */
    private int repeatMode = 1;
    private int repeatCount = 0;

    public RotateAnimator(float... values) {
        this.values = values;
    }

    @Override
    public void setDuration(long duration) {
        this.duration = duration < 0 ? 0 : duration;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void start() {
        // A no-op before apply, or after cancel has dropped the animator.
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
            // Dropping the reference means start cannot restart a cancelled animation without a
            // new apply.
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

        ObjectAnimator rotateAnimator = null;
        // The property is resolved by reflection, through a setRotate method on the target.
        rotateAnimator = ObjectAnimator.ofFloat(map, "rotate", values);
        if (rotateAnimator != null) {
            rotateAnimator.setRepeatCount(repeatCount);
            rotateAnimator.setRepeatMode(getRepeatMode());
            rotateAnimator.setDuration(duration);
            if (interpolator != null) {
                rotateAnimator.setInterpolator(interpolator);
            }

        }

        return rotateAnimator;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void addListener(Animator animator) {
        if (animator == null) {
            return;
        }
        animator.addListener(new RotateListener(this));
    }

    @Override
    public void setRepeatCount(int repeatCount) {
        // Only positive counts are stored, so a count can be raised or changed but never set back
        // to 0 here. For example, 2 followed by -1 stays 2.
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
