/*
 * Defines the common contract for map animators. Callers first store settings, then call apply to
 * build the platform Animator for a target and attach event forwarding through addListener, and
 * finally call start or cancel. Implementations ignore the settings they do not support: single
 * animators ignore play mode, and sets ignore repeat settings.
 */
package com.baidu.mapsdkplatform.comapi.animation;

import android.animation.Animator;
import android.view.animation.Interpolator;

import com.baidu.mapapi.animation.Animation;
import com.baidu.mapapi.map.v;

public abstract class AnimatorBase {

    public abstract void setRepeatCount(int times);

    public abstract void setRepeatMode(int repeatMode);

    public abstract void setPlayMode(int mode);

    public abstract void setDuration(long duration);

    public abstract void start();

    public abstract void cancel();

    public abstract void apply(v map, Animation animation);

    public abstract void setAnimationListener(Animation.a_2 listener);

    public abstract void setInterpolator(Interpolator interpolator);

    protected abstract void addListener(Animator animator);

}
