/*
 * Passes the Animator events of a TransformAnimator to the Animation.a_2 listener held in that
 * animator's listener field: start and end go to the same-named methods, cancel goes to IQ and
 * repeat goes to IR.
 */
package com.baidu.mapsdkplatform.comapi.animation;

import android.animation.Animator;

class TransformListener implements Animator.AnimatorListener {

	final TransformAnimator owner;

	TransformListener(TransformAnimator myClass) {
		this.owner = myClass;
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		// The owner's field is read when each event fires, and a null listener drops the event.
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
