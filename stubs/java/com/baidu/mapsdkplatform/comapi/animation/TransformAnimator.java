// Stand-in for the Baidu SDK type com.baidu.mapsdkplatform.comapi.animation.TransformAnimator (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
package com.baidu.mapsdkplatform.comapi.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.animation.Interpolator;
import com.baidu.mapapi.animation.Animation;
import com.baidu.mapapi.map.v;

public class TransformAnimator extends AnimatorBase {
    public Animation.a_2 listener;
    public ObjectAnimator createAnimator(v map) {
        return null;
    }
    public void setRepeatCount(int times) {
    }
    public void setRepeatMode(int repeatMode) {
    }
    public void setPlayMode(int mode) {
    }
    public void setDuration(long duration) {
    }
    public void start() {
    }
    public void cancel() {
    }
    public void apply(v map, Animation animation) {
    }
    public void setAnimationListener(Animation.a_2 listener) {
    }
    public void setInterpolator(Interpolator interpolator) {
    }
    protected void addListener(Animator animator) {
    }
}
