/*
 * Turns a fling into wheel motion by passing only the vertical velocity to the wheel's scrollBy;
 * returning true marks the fling as consumed.
 */
package com.zentaria.ipebg.ndasign.customview.wheelview;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class FlingListener extends GestureDetector.SimpleOnGestureListener
{
	final WheelView wheelView;

	FlingListener(final WheelView wheel)
	{
		this.wheelView = wheel;
	}

	@Override
	public final boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY)
	{
		wheelView.scrollBy(velocityY);
		return true;
	}
}
