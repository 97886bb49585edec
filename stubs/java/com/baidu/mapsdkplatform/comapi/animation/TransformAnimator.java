// Stand-in for the Baidu SDK type com.baidu.mapsdkplatform.comapi.animation.TransformAnimator (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt): moves a marker's position
// through the given points, as its sibling animators drive their properties.
package com.baidu.mapsdkplatform.comapi.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.view.animation.Interpolator;
import com.baidu.mapapi.animation.Animation;
import com.baidu.mapapi.map.v;
import com.baidu.mapapi.model.b;

public class TransformAnimator extends AnimatorBase {
    public Animation.a_2 listener;
    private final Object[] points;
    private Animator animator;
    private long duration;
    private Interpolator interpolator;
    private int repeatMode = 1;
    private int repeatCount;

    public TransformAnimator(b... points) {
        this.points = points;
    }
    public ObjectAnimator createAnimator(v map) {
        ObjectAnimator move = ObjectAnimator.ofObject(map, "position", new TypeEvaluator<b>() {
            public b evaluate(float fraction, b from, b to) {
                return new b(from.latitude + (to.latitude - from.latitude) * fraction, from.longitude + (to.longitude - from.longitude) * fraction);
            }
        }, points);
        move.setRepeatCount(repeatCount);
        move.setRepeatMode(repeatMode);
        move.setDuration(duration);
        if (interpolator != null) move.setInterpolator(interpolator);
        return move;
    }
    public void setRepeatCount(int times) {
        if (times > 0) repeatCount = times;
    }
    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }
    public void setPlayMode(int mode) {
    }
    public void setDuration(long duration) {
        this.duration = duration < 0 ? 0 : duration;
    }
    public void start() {
        if (animator != null) animator.start();
    }
    public void cancel() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
    public void apply(v map, Animation animation) {
        animator = createAnimator(map);
        addListener(animator);
    }
    public void setAnimationListener(Animation.a_2 listener) {
        this.listener = listener;
    }
    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }
    protected void addListener(Animator animator) {
        animator.addListener(new TransformListener(this));
    }
}
