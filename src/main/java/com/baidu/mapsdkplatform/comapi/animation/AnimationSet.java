/*
 * Combines several Animation objects into one AnimatorSet that runs their property animators
 * together or one after another. addAnimation collects the children. apply turns each child into
 * an ObjectAnimator through that child's own animator's createAnimator, then applies the set's
 * duration and interpolator. It then picks the play order from playMode and attaches an
 * AnimationSetListener. Only this set-level listener is added: the children's own listeners are
 * not attached on this path. start and cancel act on the AnimatorSet built by the last apply.
 */
package com.baidu.mapsdkplatform.comapi.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.animation.Interpolator;

import com.baidu.mapapi.animation.Animation;
import com.baidu.mapapi.animation.SingleScaleAnimation;
import com.baidu.mapapi.map.v;

import java.util.ArrayList;
import java.util.List;

public class AnimationSet extends AnimatorBase {

    private Animator animator = null;
    private long duration = 0;
    private Interpolator interpolator = null;
    Animation.a_2 listener = null;
    /**
     * 0 plays the children together and 1 plays them in sequence. With any other value, no
     * children are added to the set.
     */
    private int playMode = 0;
    /**
     * Children in insertion order, which is also the order that sequential play follows.
     */
    private ArrayList<Animation> animations;

    public AnimationSet() {
        animations = new ArrayList<Animation>();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private ObjectAnimator createChildAnimator(v target, Animation animation) {
        ObjectAnimator ret = null;
        // Picks the concrete animator from the Animation subclass and casts the object held in
        // bSK. A child whose bSK holds a different animator type throws ClassCastException.
        // Unmatched types return null, and apply skips them.
        if (animation instanceof com.baidu.mapapi.animation.a_2) {
            ret = ((AlphaAnimator) animation.bSK).createAnimator(target);
        } else if (animation instanceof com.baidu.mapapi.animation.c) {
            ret = ((RotateAnimator) animation.bSK).createAnimator(target);
        } else if (animation instanceof com.baidu.mapapi.animation.e) {
            ret = ((TransformAnimator) animation.bSK).createAnimator(target);
        } else if (animation instanceof com.baidu.mapapi.animation.d) {
            ret = ((ScaleAnimator) animation.bSK).createAnimator(target);
        } else if (animation instanceof SingleScaleAnimation) {
            ret = ((ScaleAxisAnimator) animation.bSK).createAnimator(target);
        }

        return ret;
    }

    @Override
    public void setDuration(long duration) {
        this.duration = duration < 0 ? 0 : duration;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void start() {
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
            animator = null;
        }
    }

    /**
     * Ignored: repeats come only from each child's own settings, which its createAnimator copies
     * in.
     */
    @Override
    public void setRepeatCount(int times) {

    }

    @Override
    public void setRepeatMode(int repeatMode) {

    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void apply(v map, Animation animation) {
        animator = new AnimatorSet();
        List<Animation> animations = this.animations;
        List<Animator> animators = new ArrayList<Animator>();
        animators.clear();
        for (int i = 0; i < animations.size(); i++) {
            Animation aniTmp = animations.get(i);
            ObjectAnimator temp = null;
            if (aniTmp != null) {
                temp = createChildAnimator(map, aniTmp);
                if (temp != null) {
                    animators.add(temp);
                }
            }
        }
        // 0 keeps each child's own duration. Any other value overrides all children, e.g. a set
        // duration of 500 makes a 2000 ms child run for 500 ms.
        if (duration != 0) {
            animator.setDuration(duration);
        }
        // AnimatorSet passes this interpolator to every child, replacing any interpolator the
        // child had set itself.
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        // With no usable children the set stays empty, but it still receives the listener below.
        if (animators.size() != 0) {
            if (playMode == 0) {
                ((AnimatorSet) animator).playTogether(animators);
            } else if (playMode == 1) {
                ((AnimatorSet) animator).playSequentially(animators);
            }

        }

        addListener(animator);

    }

    @Override
    public void setAnimationListener(Animation.a_2 listener) {
        this.listener = listener;
    }

    public void addAnimation(Animation animation) {
        // Duplicates by equals are dropped, so one Animation never appears twice in the same set.
        if (!animations.contains(animation)) {
            animations.add(animation);
        }
    }

    @Override
    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void addListener(Animator animator) {
        if (animator == null) {
            return;
        }

        animator.addListener(new AnimationSetListener(this));
    }

    @Override
    public void setPlayMode(int mode) {
        playMode = mode;
    }

}
