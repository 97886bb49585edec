/*
 * Animator listener that makes a view INVISIBLE once its animation ends, so the view stays hidden
 * but keeps its layout space instead of being removed from layout.
 */
package com.baidu.mapapi.map;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideViewAnimatorListener extends AnimatorListenerAdapter {
    final View view;
    final WearMapView wearMapView;

    HideViewAnimatorListener(WearMapView wearMapView, View view) {
        this.wearMapView = wearMapView;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.view.setVisibility(View.INVISIBLE);
        super.onAnimationEnd(animation);
    }
}
