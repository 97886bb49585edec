/*
 * Relays the events of a ScaleAxisAnimator's Animator to its Animation.a_2 listener: start and end
 * go to the same-named methods, cancel goes to IQ and repeat goes to IR.
 */
package com.baidu.mapsdkplatform.comapi.animation;

import android.animation.Animator;

class ScaleAxisListener implements Animator.AnimatorListener {

	final ScaleAxisAnimator owner;

	ScaleAxisListener(ScaleAxisAnimator myClass) {
		this.owner = myClass;
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		// The owner's field is read per event, and a null listener silences the events.
		if (owner.listener != null) {
			owner.listener.IQ();
		}
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		if (owner.listener != null) {
			owner.listener.onAnimationEnd();
		}
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
		if (owner.listener != null) {
			owner.listener.IR();
		}

	}

	@Override
	public void onAnimationStart(Animator animation) {
		if (owner.listener != null) {
			owner.listener.onAnimationStart();
		}
	}

}
